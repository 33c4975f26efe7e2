package com.ixdavia.bigmarketapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.view.ViewPager;

import com.ixdavia.bigmarketapps.apps.AppRoundIcon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    @Test
    public void startsWithDefaultPagesAndCollapsedSheet() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        homePage home = Robolectric.buildActivity(homePage.class, launch).setup().get();
        ViewPager pager = home.findViewById(R.id.viewPager);
        FaragmentManger pages = (FaragmentManger) pager.getAdapter();
        assertEquals(3, pages.getCount());
        assertTrue(pages.getItem(0) instanceof themeNine);
        assertTrue(pages.getItem(1) instanceof AppRoundIcon);
        assertTrue(pages.getItem(2) instanceof themeFourteen);
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.from(home.findViewById(R.id.bottomSheet)).getState());
    }
}
