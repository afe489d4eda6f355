/*
 * Builds one file-list row in code as a FrameLayout. Its children are overlaid: a name line and a
 * grey detail line, a type badge and an icon on the left, and a checkbox or a fixed "已导入" label on
 * the right. A thin divider sits at the bottom. onMeasure fixes the row height at 64dp.
 * setTextAndValueAndTypeAndThumb decides which children show, through a sequence of checks where
 * later ones override earlier ones. The checkbox is exposed so callers can read or set its state.
 */
package com.ralrelix.reader.filechooser;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrelix.reader.R;

public class TextDetailDocumentsCell extends FrameLayout {

    private TextView textView;
    private TextView valueTextView;
    private TextView typeTextView;
    private TextView storageTextView;
    private ImageView imageView;
    private CheckBox checkBox;

    public TextDetailDocumentsCell(Context context) {
        super(context);


        // Middle ellipsizing keeps both the start and the end of a long name, such as its
        // extension, on the single line.
        textView = new TextView(context);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        textView.setLines(1);
        textView.setMaxLines(1);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        textView.setGravity(Gravity.LEFT);
        addView(textView);
        // addView gives the child default FrameLayout.LayoutParams, so the cast works only after
        // addView. The 79dp left margin clears the icon column: the icon spans 25dp to 69dp.
        FrameLayout.LayoutParams layoutParams = (LayoutParams) textView.getLayoutParams();
        layoutParams.width = LayoutParams.WRAP_CONTENT;
        layoutParams.height = LayoutParams.WRAP_CONTENT;
        layoutParams.topMargin = AndroidUtilities.dp(10);
        layoutParams.leftMargin = AndroidUtilities.dp(79);
        layoutParams.rightMargin = AndroidUtilities.dp(45);
        layoutParams.gravity = Gravity.LEFT;
        textView.setLayoutParams(layoutParams);

        valueTextView = new TextView(context);
        valueTextView.setTextColor(0xff7c7c7c);
        valueTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        valueTextView.setLines(1);
        valueTextView.setMaxLines(1);
        valueTextView.setSingleLine(true);
        valueTextView.setGravity(Gravity.LEFT);
        addView(valueTextView);
        layoutParams = (LayoutParams) valueTextView.getLayoutParams();
        layoutParams.width = LayoutParams.WRAP_CONTENT;
        layoutParams.height = LayoutParams.WRAP_CONTENT;
        // A 36dp top margin places this line below the name line, which starts at 10dp.
        layoutParams.topMargin = AndroidUtilities.dp(36);
        layoutParams.leftMargin = AndroidUtilities.dp(79);
        layoutParams.rightMargin = AndroidUtilities.dp(16);
        layoutParams.gravity = Gravity.LEFT;
        valueTextView.setLayoutParams(layoutParams);

        typeTextView = new TextView(context);
        typeTextView.setBackgroundColor(0xff757575);
        typeTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        typeTextView.setGravity(Gravity.CENTER);
        typeTextView.setSingleLine(true);
        typeTextView.setTextColor(0xffd1d1d1);
        typeTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        typeTextView.setTypeface(Typeface.DEFAULT_BOLD);
        addView(typeTextView);
        layoutParams = (LayoutParams) typeTextView.getLayoutParams();
        // The badge is 40 by 40dp, 16dp from the left edge, and vertically centred. It is drawn in
        // the same column as the icon.
        layoutParams.width = AndroidUtilities.dp(40);
        layoutParams.height = AndroidUtilities.dp(40);
        layoutParams.leftMargin = AndroidUtilities.dp(16);
        layoutParams.rightMargin = AndroidUtilities.dp(0);
        layoutParams.gravity = Gravity.CENTER | Gravity.LEFT;
        typeTextView.setLayoutParams(layoutParams);


        imageView = new ImageView(context);
        addView(imageView);
        layoutParams= (LayoutParams) imageView.getLayoutParams();
        layoutParams.width = AndroidUtilities.dp(44);
        layoutParams.height = AndroidUtilities.dp(44);
        layoutParams.leftMargin = AndroidUtilities.dp(25);
        layoutParams.rightMargin = AndroidUtilities.dp(0);
        layoutParams.gravity = Gravity.CENTER | Gravity.LEFT;
        imageView.setLayoutParams(layoutParams);


        checkBox = new CheckBox(context);
        checkBox.setVisibility(GONE);
        checkBox.setButtonDrawable(R.drawable.cb_select);
        // Kept non-focusable so the checkbox does not take focus away from the row itself.
        checkBox.setFocusable(false);

        addView(checkBox);
        layoutParams = (LayoutParams) checkBox.getLayoutParams();
        layoutParams.width = AndroidUtilities.dp(18);
        layoutParams.height = AndroidUtilities.dp(18);
        layoutParams.leftMargin = AndroidUtilities.dp(16);
        layoutParams.rightMargin = AndroidUtilities.dp(30);
        // Right-aligned and vertically centred, the same slot the storage label uses. The show
        // logic keeps at most one of the two visible.
        layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        checkBox.setLayoutParams(layoutParams);
        View view = new View(context);
        view.setBackgroundColor(Color.parseColor("#7f969696"));
        addView(view);
        layoutParams = (LayoutParams) view.getLayoutParams();
        layoutParams.width = LayoutParams.MATCH_PARENT;
        // Integer division halves dp(1): for example, a dp(1) of 3 px gives a 1 px line.
        layoutParams.height = AndroidUtilities.dp(1)/2;
        layoutParams.leftMargin = AndroidUtilities.dp(79);
        layoutParams.rightMargin = AndroidUtilities.dp(13);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        view.setLayoutParams(layoutParams);

        storageTextView = new TextView(context);
        storageTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        storageTextView.setGravity(Gravity.CENTER);
        storageTextView.setSingleLine(true);
        storageTextView.setTextColor(getResources().getColor(R.color.colorAccent));
        storageTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        storageTextView.setTypeface(Typeface.DEFAULT_BOLD);
        storageTextView.setVisibility(GONE);
        // The label text is fixed here. Only its visibility changes afterwards.
        storageTextView.setText("已导入");
        addView(storageTextView);
        layoutParams = (LayoutParams) storageTextView.getLayoutParams();
        layoutParams.width = LayoutParams.WRAP_CONTENT;
        layoutParams.height = LayoutParams.WRAP_CONTENT;
        layoutParams.leftMargin = AndroidUtilities.dp(16);
        layoutParams.rightMargin = AndroidUtilities.dp(16);
        layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        storageTextView.setLayoutParams(layoutParams);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is ignored and replaced with exactly 64dp. The width spec
        // passes through unchanged.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(64), MeasureSpec.EXACTLY));
    }

    /**
     * The steps run in order, and each later step can undo an earlier one. Example: type null,
     * value "3 KB", isInStorage false. The first branch hides the checkbox, the value check then
     * shows it again, and the unknown-file check leaves it alone. value must not be null, since
     * contains is called on it directly.
     */
    public void setTextAndValueAndTypeAndThumb(String text, String value, String type, String thumb, int resId, boolean isInStorage) {
        textView.setText(text);
        valueTextView.setText(value);
        // The badge gets the type text but stays hidden in both branches. Here only the choice
        // between the storage label and the checkbox depends on isInStorage.
        if (type != null) {
            typeTextView.setVisibility(GONE);
            typeTextView.setText(type);
            if (isInStorage) {
                storageTextView.setVisibility(VISIBLE);
                checkBox.setVisibility(GONE);
            } else {
                storageTextView.setVisibility(GONE);
                checkBox.setVisibility(VISIBLE);
            }
        } else {
            typeTextView.setVisibility(GONE);
            checkBox.setVisibility(GONE);
            storageTextView.setVisibility(GONE);
        }

        if (resId != 0) {
            // A non-null thumb stops resId from loading, so the view keeps whatever image it
            // already had.
            if (thumb == null) {
                imageView.setImageResource(resId);
            }
            imageView.setVisibility(VISIBLE);
        } else {
            imageView.setVisibility(GONE);
        }

        // Overrides the first branch: a value containing "文件夹" always hides the checkbox, and so
        // does isInStorage. Otherwise the checkbox shows even when type was null.
        if (value.contains("文件夹")) {
            checkBox.setVisibility(GONE);
        } else if (isInStorage) {
            checkBox.setVisibility(GONE);
        } else {
            checkBox.setVisibility(VISIBLE);
        }
        // isEmpty covers both null and "". The comparisons are case-sensitive, and for "ZIP" or
        // "TXT" they force the icon visible even when resId was 0.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("ZIP")) {
                typeTextView.setVisibility(GONE);
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.book_icon_zip);
            }
            if (type.equals("TXT")) {
                typeTextView.setVisibility(GONE);
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.book_icon_25);
            }
        }
        // This check runs last, so it wins over every visibility set above.
        if (value.contains("未知文件")) {
            checkBox.setVisibility(GONE);
            storageTextView.setVisibility(GONE);
        }
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    public void setChecked(boolean value) {
        checkBox.setChecked(value);
    }

}
