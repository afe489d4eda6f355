/*
 * Builds and runs a configurable confirm dialog whose layout, buttons and result callback depend
 * on s_type and on which constructor was used. The constructors only store text, flags and at most
 * one of five listener kinds. onCreate calls setViews, which shows or hides the title, content,
 * input field, color row and loading image for the type, sizes the window and decides whether the
 * dialog can be cancelled. The click handlers are attached only after delayMillis, while a feed ad
 * may load into mFeedContainer. On confirm, the s_type branch decides which listener gets the
 * result, so the listener passed in must match the type.
 */
package com.yl.vlibrary.ad.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.yl.vlibrary.R;
import com.yl.vlibrary.ad.Ad_Feed_Utils;
import com.yl.vlibrary.ad.util.ADUtils;
import com.yl.vlibrary.app.LConstant;
import com.yl.vlibrary.utils.GlideLoadUtils;

import java.util.List;

public class CustomCancelDialog extends Dialog {
	/**
	 * Each constructor fills at most one of these listener fields and the rest stay null. The
	 * confirm fallback branch checks them in the order listener, listener_input, listener_clip,
	 * listenerCut.
	 */
	private Listener listener;
	private Listener_Input listener_input;
	private Listener_InputColor listener_inputColor;
	private Listener_Clip listener_clip;
	private ListenerCut listenerCut;

	private Context mContext;
	private View contentView;
	private LayoutInflater inflater;
	/**
	 * Defaults to true. With the ADUtils check it decides whether the ad loads, whether the dialog
	 * becomes non-cancelable and whether the click delay is kept. setViews forces it to false for
	 * "uncaught".
	 */
	private boolean showAD =true;
	/**
	 * Constructors that test TextUtils.isEmpty keep this default when given null or "".
	 * Constructors that assign directly replace it with whatever was passed.
	 */
	private String s_content = "请确定";
	private String s_title = "";
	/**
	 * Selects the layout branch in setViews and the confirm behavior. An empty value hides the
	 * input field.
	 */
	private String s_type = "";
	private TextView tvContent;
	private String input_text = "";
	private String s_content_hint = "";
	/**
	 * Holds the color last picked from the swatch row and is handed to listener_inputColor on
	 * confirm. It is reset to black each time the color row is set up.
	 */
	private int int_color;
	private boolean showLeftIcon = true;
	/**
	 * Starts from LConstant.delayMillis. Several branches in setViews lower it to 0 before
	 * postDelayed reads it, so changes must happen before that call.
	 */
	int delayMillis = LConstant.delayMillis;
	private FrameLayout mFeedContainer;
	/**
	 * Existing folder names, used only by the "add_file" confirm to reject a name already present.
	 */
	private List<String> list;

	/**
	 * No listener is stored here. On confirm the fallback chain finds every listener null and the
	 * dialog stays open, while cancel still dismisses it.
	 */
	public CustomCancelDialog(Context mContext) {
		super(mContext, R.style.CustomDialog);
		this.mContext = mContext;
		inflater = LayoutInflater.from(mContext);
	}

	public CustomCancelDialog(Context mContext, Listener listener) {
		super(mContext, R.style.CustomDialog);
		this.listener = listener;
		this.mContext = mContext;
		inflater = LayoutInflater.from(mContext);
	}

	/**
	 * With only listenerCut set, cancel reports false to it instead of dismissing, and confirm in
	 * the fallback branch just dismisses.
	 */
	public CustomCancelDialog(Context mContext, ListenerCut listenerCut) {
		super(mContext, R.style.CustomDialog);
		this.listenerCut = listenerCut;
		this.mContext = mContext;
		inflater = LayoutInflater.from(mContext);
	}

	public CustomCancelDialog(Context mContext, String s_content, Listener listener) {
		super(mContext, R.style.CustomDialog);
		this.listener = listener;
		this.mContext = mContext;
		if (!TextUtils.isEmpty(s_content)){
			this.s_content = s_content;
		}
		inflater = LayoutInflater.from(mContext);
	}

	/**
	 * Unlike the isEmpty-guarded constructors, s_content is taken as given, so an empty string
	 * replaces the default text.
	 */
	public CustomCancelDialog(Context mContext, String s_content, Listener listener ,boolean showAD) {
		super(mContext, R.style.CustomDialog);
		this.listener = listener;
		this.mContext = mContext;
		this.showAD = showAD;
		this.s_content = s_content;
		inflater = LayoutInflater.from(mContext);
	}
	/**
	 * The Boolean is unboxed on assignment, so passing null throws a NullPointerException here.
	 */
	public CustomCancelDialog(Context mContext, String s_content,Boolean showAd, Listener listener) {
		super(mContext, R.style.CustomDialog);
		this.listener = listener;
		this.mContext = mContext;
		this.showAD = showAd;
		if (!TextUtils.isEmpty(s_content)){
			this.s_content = s_content;
		}
		inflater = LayoutInflater.from(mContext);
	}


	public CustomCancelDialog(Context mContext, String s_type, String s_content, Listener listener) {
		super(mContext, R.style.CustomDialog);
		this.listener = listener;
		this.mContext = mContext;
		if (!TextUtils.isEmpty(s_content)){
			this.s_content = s_content;
		}
		if (!TextUtils.isEmpty(s_type)){
			this.s_type = s_type;
		}
		inflater = LayoutInflater.from(mContext);
	}
	public CustomCancelDialog(Context mContext, String s_type, String s_content, Listener listener ,boolean showAD) {
		super(mContext, R.style.CustomDialog);
		this.listener = listener;
		this.mContext = mContext;
		this.showAD = showAD;
		this.s_content = s_content;
		this.s_type = s_type;
		inflater = LayoutInflater.from(mContext);
	}


	/**
	 * Meant for the "clip" type: setViews calls listener_clip immediately with false, so this
	 * listener must not be null.
	 */
	public CustomCancelDialog(Context mContext, String s_type, String s_content, Listener_Clip listener) {
		super(mContext, R.style.CustomDialog);
		this.listener_clip = listener;
		this.mContext = mContext;
		if (!TextUtils.isEmpty(s_content)){
			this.s_content = s_content;
		}
		if (!TextUtils.isEmpty(s_type)){
			this.s_type = s_type;
		}
		inflater = LayoutInflater.from(mContext);
	}


	public CustomCancelDialog(Context mContext, String s_type, String s_content, Listener_Input listener) {
		super(mContext, R.style.CustomDialog);
		this.listener_input = listener;
		this.mContext = mContext;
		if (!TextUtils.isEmpty(s_content)){
			this.s_content = s_content;
		}
		if (!TextUtils.isEmpty(s_type)){
			this.s_type = s_type;
		}
		inflater = LayoutInflater.from(mContext);
	}
	/**
	 * input_text is shown pre-filled in the "device_update" branch, with the cursor placed at its
	 * end.
	 */
	public CustomCancelDialog(Context mContext, String s_type, String s_content, Listener_Input listener,String input_text) {
		super(mContext, R.style.CustomDialog);
		this.listener_input = listener;
		this.mContext = mContext;
		this.s_type = s_type;
		this.s_content = s_content;
		this.input_text = input_text;
		inflater = LayoutInflater.from(mContext);
	}
	/**
	 * The hint is shown in the input field for types such as "rename" and "add_file".
	 */
	public CustomCancelDialog(Context mContext, String s_type, String s_content, String s_content_hint, Listener_Input listener) {
		super(mContext, R.style.CustomDialog);
		this.listener_input = listener;
		this.mContext = mContext;
		if (!TextUtils.isEmpty(s_content)){
			this.s_content = s_content;
		}
		if (!TextUtils.isEmpty(s_type)){
			this.s_type = s_type;
		}
		if (!TextUtils.isEmpty(s_content_hint)){
			this.s_content_hint = s_content_hint;
		}
		inflater = LayoutInflater.from(mContext);
	}
	public CustomCancelDialog(Context mContext, String s_type, String s_title, String s_content, String s_content_hint, Listener_Input listener) {
		super(mContext, R.style.CustomDialog);
		this.listener_input = listener;
		this.mContext = mContext;
		this.s_content = s_content;
		this.s_type = s_type;
		this.s_title = s_title;
		this.s_content_hint = s_content_hint;
		inflater = LayoutInflater.from(mContext);
	}
	/**
	 * Only this constructor stores a Listener_InputColor, which the "add_watermark" and "add_text"
	 * confirm path calls with the text and int_color.
	 */
	public CustomCancelDialog(Context mContext, String s_type, String s_title, String s_content, String s_content_hint,Listener_InputColor listener) {
		super(mContext, R.style.CustomDialog);
		this.listener_inputColor = listener;
		this.mContext = mContext;
		this.s_content = s_content;
		this.s_type = s_type;
		this.s_title = s_title;
		this.s_content_hint = s_content_hint;
		inflater = LayoutInflater.from(mContext);
	}
	/**
	 * The list is kept as given, without copying, and is consulted at confirm time, so later
	 * changes to it by the caller are seen.
	 */
	public CustomCancelDialog(Context mContext, String s_type, String s_content, String s_content_hint,List list,Listener_Input listener) {
		super(mContext, R.style.CustomDialog);
		this.listener_input = listener;
		this.mContext = mContext;
		this.s_content = s_content;
		this.s_type = s_type;
		this.s_content_hint = s_content_hint;
		this.list = list;
		inflater = LayoutInflater.from(mContext);
	}

	public CustomCancelDialog(Context mContext, String s_type, String s_content,boolean showAD, Listener_Clip listener) {
		super(mContext, R.style.CustomDialog);
		this.listener_clip = listener;
		this.mContext = mContext;
		this.s_content = s_content;
		this.s_type = s_type;
		this.showAD = showAD;
		inflater = LayoutInflater.from(mContext);
	}
	/**
	 * No listener, so confirm does nothing besides the ad tag call, and cancel only dismisses.
	 */
	public CustomCancelDialog(Context mContext, String s_content,boolean showLeftIcon) {
		super(mContext, R.style.CustomDialog);
		this.mContext = mContext;
		this.showLeftIcon = showLeftIcon;
		this.s_content = s_content;
		inflater = LayoutInflater.from(mContext);
	}
	public CustomCancelDialog(Context mContext, String s_content,boolean showLeftIcon,Listener listener) {
		super(mContext, R.style.CustomDialog);
		this.listener = listener;
		this.mContext = mContext;
		this.showLeftIcon = showLeftIcon;
		if (!TextUtils.isEmpty(s_content)){
			this.s_content = s_content;
		}
		inflater = LayoutInflater.from(mContext);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The views must be built after super.onCreate. The analytics event fires each time
		// onCreate runs.
		super.onCreate(savedInstanceState);
		setViews();
		MobclickAgent.onEvent(mContext, "twice_dialog");
	}
	
	private void setViews() {
		// Inflated with a null parent and passed to setContentView, so the dialog style's window
		// settings apply instead of a parent's layout params.
		contentView = inflater.inflate(R.layout.v_layout_dialog_custom, null);
		setContentView(contentView);
		tvContent =  contentView.findViewById(R.id.tv_content);
		ImageView ivLeft =contentView.findViewById(R.id.iv_left);
		ImageView ivRight =contentView.findViewById(R.id.iv_right);
		TextView tvTitle =contentView.findViewById(R.id.tv_title);
		EditText etInput =contentView.findViewById(R.id.et_input);
		ImageView ivLoad =contentView.findViewById(R.id.iv_load);
		LinearLayout llColor =contentView.findViewById(R.id.ll_color);
		// Kept as a field so the ad call at the end of setViews can fill it.
		mFeedContainer = contentView.findViewById(R.id.feed_container);

		tvContent.setText(s_content);
		if (!showLeftIcon){
			ivLeft.setVisibility(View.GONE);
		}
		// An empty s_title hides the title, but several s_type branches below make it visible
		// again with other text.
		if (TextUtils.isEmpty(s_title)){
			tvTitle.setVisibility(View.GONE);
		}else {
			tvTitle.setVisibility(View.VISIBLE);
			tvTitle.setText(s_title);
		}
		if (TextUtils.isEmpty(s_type)){
			etInput.setVisibility(View.GONE);
		}else if ("input".equals(s_type)){
			etInput.setVisibility(View.VISIBLE);
			tvContent.setVisibility(View.GONE);
			if (!TextUtils.isEmpty(s_content)){
				tvTitle.setVisibility(View.VISIBLE);
				tvTitle.setText(s_content);
			}
		}else if ("clip".equals(s_type)){
			tvContent.setGravity(Gravity.CENTER);
			ivLeft.setVisibility(View.GONE);
			ivRight.setVisibility(View.GONE);
			listener_clip.callBack(tvContent,ivRight,ivLeft,ivLoad,false);
			ivLoad.setVisibility(View.VISIBLE);
			GlideLoadUtils.loadResource(mContext,mContext.getDrawable(R.drawable.image_loading),ivLoad);
		}else  if ("rename".equals(s_type)) {
			tvContent.setVisibility(View.GONE);
			tvTitle.setVisibility(View.VISIBLE);
			tvTitle.setText(s_content);
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
			etInput.setVisibility(View.VISIBLE);
			etInput.setHint(s_content_hint);
		}else if ("uncaught".equals(s_type)){
			tvTitle.setText("操作异常");
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
			tvTitle.setVisibility(View.VISIBLE);
			tvContent.setText(s_content);
			tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
			ivLeft.setVisibility(View.GONE);
			showAD = false;
			delayMillis = 0;
		}else if ("device_update".equals(s_type)){
			tvTitle.setVisibility(View.VISIBLE);
			tvTitle.setText(s_content);
			tvContent.setVisibility(View.GONE);
			etInput.setVisibility(View.VISIBLE);
			etInput.setHint("请输入新的名称");
			if (input_text!=null){
				setEtLength(etInput,20);
				etInput.setText(input_text);
				etInput.setFocusable(true);
				etInput.setFocusableInTouchMode(true);
				etInput.requestFocus();
				etInput.setSelection(etInput.getText().toString().length());
			}
		}else if ("add_watermark".equals(s_type) || "add_text".equals(s_type)){
			etInput.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(20) });
			tvTitle.setVisibility(View.VISIBLE);
			tvTitle .setText(s_title);
			etInput.setVisibility(View.VISIBLE);
			etInput.setHint(s_content_hint);
			tvContent.setVisibility(View.GONE);
			llColor.setVisibility(View.VISIBLE);
			TextView tv1 = contentView.findViewById(R.id.tv1);
			TextView tv2 = contentView.findViewById(R.id.tv2);
			TextView tv3 = contentView.findViewById(R.id.tv3);
			TextView tv4 = contentView.findViewById(R.id.tv4);
			TextView tv5 = contentView.findViewById(R.id.tv5);
			TextView tv6 = contentView.findViewById(R.id.tv6);
			TextView tv7 = contentView.findViewById(R.id.tv7);
			TextView tv8 = contentView.findViewById(R.id.tv8);

			int_color = mContext.getResources().getColor(R.color.black);

			tv1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					int_color = mContext.getResources().getColor(R.color.black);
					etInput.setTextColor(int_color);
					etInput.setHintTextColor(int_color);
				}
			});

			// This swatch stores white as the chosen color but paints the field itself gray.
			tv2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					int_color = mContext.getResources().getColor(R.color.white);
					etInput.setTextColor(mContext.getResources().getColor(R.color.gray));
					etInput.setHintTextColor(mContext.getResources().getColor(R.color.gray));
				}
			});

			tv3.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					int_color = mContext.getResources().getColor(R.color.wathet);
					etInput.setTextColor(int_color);
					etInput.setHintTextColor(int_color);
				}
			});
			tv4.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					int_color = mContext.getResources().getColor(R.color.green);
					etInput.setTextColor(int_color);
					etInput.setHintTextColor(int_color);
				}
			});
			tv5.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					int_color = mContext.getResources().getColor(R.color.yellow2);
					etInput.setTextColor(int_color);
					etInput.setHintTextColor(int_color);
				}
			});
			tv6.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					int_color = mContext.getResources().getColor(R.color.lightPink);
					etInput.setTextColor(int_color);
					etInput.setHintTextColor(int_color);
				}
			});
			tv7.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					int_color = mContext.getResources().getColor(R.color.orangeRed);
					etInput.setTextColor(int_color);
					etInput.setHintTextColor(int_color);
				}
			});
			tv8.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					int_color = mContext.getResources().getColor(R.color.violet);
					etInput.setTextColor(int_color);
					etInput.setHintTextColor(int_color);
				}
			});
		}

		// For these two types the color row is set up a second time here. The new click listeners
		// replace the earlier ones and int_color is reset to black again, so the final state
		// matches a single pass.
		if ("add_watermark".equals(s_type) || "add_text".equals(s_type)){
			etInput.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(20) });
			tvTitle.setVisibility(View.VISIBLE);
			tvTitle .setText(s_title);
			etInput.setVisibility(View.VISIBLE);
			etInput.setHint(s_content_hint);
			tvContent.setVisibility(View.GONE);
			llColor.setVisibility(View.VISIBLE);
			TextView tv1 = contentView.findViewById(R.id.tv1);
			TextView tv2 = contentView.findViewById(R.id.tv2);
			TextView tv3 = contentView.findViewById(R.id.tv3);
			TextView tv4 = contentView.findViewById(R.id.tv4);
			TextView tv5 = contentView.findViewById(R.id.tv5);
			TextView tv6 = contentView.findViewById(R.id.tv6);
			TextView tv7 = contentView.findViewById(R.id.tv7);
			TextView tv8 = contentView.findViewById(R.id.tv8);

			int_color = mContext.getResources().getColor(R.color.black);

			tv1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					int_color = mContext.getResources().getColor(R.color.black);
					etInput.setTextColor(int_color);
					etInput.setHintTextColor(int_color);
				}
			});

			tv2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					int_color = mContext.getResources().getColor(R.color.white);
					etInput.setTextColor(mContext.getResources().getColor(R.color.gray));
					etInput.setHintTextColor(mContext.getResources().getColor(R.color.gray));
				}
			});

			tv3.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					int_color = mContext.getResources().getColor(R.color.wathet);
					etInput.setTextColor(int_color);
					etInput.setHintTextColor(int_color);
				}
			});
			tv4.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					int_color = mContext.getResources().getColor(R.color.green);
					etInput.setTextColor(int_color);
					etInput.setHintTextColor(int_color);
				}
			});
			tv5.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					int_color = mContext.getResources().getColor(R.color.yellow2);
					etInput.setTextColor(int_color);
					etInput.setHintTextColor(int_color);
				}
			});
			tv6.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					int_color = mContext.getResources().getColor(R.color.lightPink);
					etInput.setTextColor(int_color);
					etInput.setHintTextColor(int_color);
				}
			});
			tv7.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					int_color = mContext.getResources().getColor(R.color.orangeRed);
					etInput.setTextColor(int_color);
					etInput.setHintTextColor(int_color);
				}
			});
			tv8.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					int_color = mContext.getResources().getColor(R.color.violet);
					etInput.setTextColor(int_color);
					etInput.setHintTextColor(int_color);
				}
			});
		}else if ("add_file".equals(s_type)){
			tvContent.setText(s_content);
			etInput.setVisibility(View.VISIBLE);
			etInput.setHint(s_content_hint);
		}else if ("cancel".equals(s_type)){
			tvTitle.setText(s_title);
			tvContent.setVisibility(View.GONE);
		}
		else if ((s_type != null) && ("PHOTO2PDF".equals(s_type) || "WORD2PDF".equals(s_type))){
			ivLoad.setVisibility(View.VISIBLE);
			GlideLoadUtils.loadResource(mContext,R.drawable.image_loading,ivLoad);
		}


		// These types set the delay to 0, show s_content as the title and keep the style's default
		// window width. All other types stretch the window to the full screen width, for example
		// 1080 px wide when the display is 1080 px.
		if ("sizing".equals(s_type) || "cut_time".equals(s_type) || "cut_zip".equals(s_type) || "cut_pts".equals(s_type)){

			delayMillis = 0;
			tvTitle.setVisibility(View.VISIBLE);
			tvTitle.setText(s_content);
			tvContent.setVisibility(View.GONE);
		}else {
			int width = mContext.getResources().getDisplayMetrics().widthPixels;
			Window dialogWindow = getWindow();
			WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
			layoutParams.width = (int) (1.0f * width);
			dialogWindow.setAttributes(layoutParams);
		}


		// When an ad is shown, back and outside taps cannot close the dialog, so the user must
		// wait for the delayed buttons. Otherwise the delay drops to 0.
		if (new ADUtils("GMNativeAd",mContext).regex() && showAD){
			setCanceledOnTouchOutside(false);
			setCancelable(false);
		}else {
			delayMillis = 0;
		}

		// Applied after the ad check so "uncaught" stays non-cancelable even though showAD is
		// false.
		if ("uncaught".equals(s_type)){
			setCanceledOnTouchOutside(false);
			setCancelable(false);
		}
		ImageView ivCancel = ivLeft;
		ImageView ivConfirm = ivRight;
		// The buttons only react after delayMillis, giving the feed ad time to show
		new Handler(Looper.myLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {

				// After the delay, the PDF types swap the loading image for a finished message.
				if ((s_type != null) && ("PHOTO2PDF".equals(s_type) || "WORD2PDF".equals(s_type))){
					ivLoad.setVisibility(View.GONE);
					tvContent.setText("保存完成");
				}

				// For the PDF types the plain listener is called and the dialog dismissed. Then
				// listenerCut, if present, receives false; otherwise the dialog is dismissed.
				ivCancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if ((s_type != null) && ("PHOTO2PDF".equals(s_type) || "WORD2PDF".equals(s_type))){
							listener.callBack();
							dismiss();
						}
						if (listenerCut != null){
							listenerCut.callBack(false);
						}else {
							dismiss();
						}
						if (showAD){
							// Uses the same "confirm" tag that was passed to show_ad at the end of
							// setViews.
							Ad_Feed_Utils.cancelTag("confirm");
						}
					}
				});

				ivConfirm.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// An empty trimmed name shows a toast and keeps the dialog open. The cast
						// needs mContext to be an Activity; any other Context throws a
						// ClassCastException.
						if ("device_update".equals(s_type)){
							if (TextUtils.isEmpty(etInput.getText().toString().trim())){
								if (mContext!=null){
									final Activity mActivity = ((Activity) mContext);
									mActivity.runOnUiThread(new Runnable() {
										public void run() {
											Toast.makeText(mActivity, "输入不能为空!", Toast.LENGTH_SHORT).show();
										}
									});
								}
							}else {
								listener_input.callBack(etInput.getText().toString().trim());
								dismiss();
							}
						}else if ("add_watermark".equals(s_type) || "add_text".equals(s_type)){
							// An empty text shakes the field and keeps the dialog open.
							if (!TextUtils.isEmpty(etInput.getText().toString().trim())){
								listener_inputColor.callBack(etInput.getText().toString().trim(),int_color);
								dismiss();
							}else {
								Animation shake = AnimationUtils.loadAnimation(mContext, R.anim.shake);
								etInput.startAnimation(shake);
							}
						}
						else if ("add_file".equals(s_type)){
							// The trimmed name is rejected when empty or when it exactly matches
							// an entry in list. For example, with list ["a","b"], the input " a "
							// trims to "a" and is rejected. An accepted name goes to
							// listener_input without dismissing, so the dialog remains open.
							String files = etInput.getText().toString().trim();
							if (TextUtils.isEmpty(files)){
								etInput.setHint("文件夹名称不能为空！");
								Toast.makeText(mContext,"文件夹名称不能为空！",Toast.LENGTH_SHORT).show();
							}else if (list != null && list.size()>0 && list.contains(files)){
								etInput.setHint("文件夹名称已存在，请重新输入");
								Toast.makeText(mContext,"文件夹名称已存在，请重新输入",Toast.LENGTH_SHORT).show();
							}else {
								listener_input.callBack(etInput.getText().toString().trim());
							}
						}else if ("rename".equals(s_type)){
							// Non-empty text goes to listener_input. Empty text shakes the field
							// and also calls it with the empty string. This branch never dismisses
							// the dialog.
							if (!TextUtils.isEmpty(etInput.getText().toString().trim())){
								listener_input.callBack(etInput.getText().toString().trim());
							}else {
								Animation shake = AnimationUtils.loadAnimation(mContext, R.anim.shake);
								etInput.startAnimation(shake);
								listener_input.callBack(etInput.getText().toString().trim());
							}
						}
						else {
							// For all other types, the first non-null listener in this order
							// handles confirm and the dialog closes. With no listener set, nothing
							// happens.
							if (listener != null){
								listener.callBack();
								dismiss();
							} else if (listener_input != null){
								listener_input.callBack(etInput.getText().toString().trim());
								dismiss();
							} else if (listener_clip != null){
								// Passes true where setViews passed false, and swaps the confirm
								// and cancel views into their matching parameter slots.
								listener_clip.callBack(tvContent,ivConfirm,ivCancel,ivLoad,true);//type 为是否是需要重新生成，false为加载动画
								dismiss();
							}
							else if (listenerCut != null){
								dismiss();
							}
						}
						if (showAD){
							Ad_Feed_Utils.cancelTag("confirm");
						}
					}
				});

			}
		},delayMillis);

		// The ad loads right away, in parallel with the delayed button setup, into the container
		// found earlier.
		if (new ADUtils("GMNativeAd",mContext).regex() && showAD){
			new Ad_Feed_Utils().show_ad(mContext,mFeedContainer,"confirm");
		}

	}


	public interface Listener {
		void callBack();
	}

	public interface ListenerCut {
		void callBack(boolean isBack);
	}

	public interface Listener_Input {
		void callBack(String input);
	}
	public interface Listener_InputColor {
		void callBack(String input,int color);
	}
	public interface Listener_Clip {
		/**
		 * The boolean is false when called from setViews for "clip" and true when the confirm
		 * button is tapped.
		 */
		void  callBack(TextView content,ImageView confirm,ImageView cancle,ImageView load,boolean type);
	}

	/**
	 * Replaces any existing input filters with a single length limit. A maxLength of 0 or less
	 * leaves the field unchanged.
	 */
	public  void setEtLength(EditText et,int maxLength){
		if(maxLength>0){
			et.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(maxLength) });
		}
	}



}
