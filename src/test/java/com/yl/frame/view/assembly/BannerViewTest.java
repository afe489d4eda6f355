package com.yl.frame.view.assembly;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.yl.frame.bean.assembly.BannerAssemblyBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BannerViewTest {

    @Test
    public void autoBannerTurnsToTheNextPageAfterItsRollTime() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BannerAssemblyBean bean = JSON.parseObject("{\"isAuto\":1,\"rollTime\":2,\"imgHeight\":10,\"textColor\":\"#ffffff\","
                + "\"textSize\":20,\"list\":[{\"pic\":\"a.png\",\"text\":\"一\"},{\"pic\":\"b.png\",\"text\":\"二\"}]}", BannerAssemblyBean.class);
        BannerView banner = new BannerView(activity, "#ffffff", bean);
        activity.setContentView(banner);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1900));
        ViewPager pager = (ViewPager) ((ViewGroup) banner.getChildAt(0)).getChildAt(0);
        assertEquals(0, pager.getCurrentItem() % 2);

        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, pager.getCurrentItem() % 2);
    }
}
