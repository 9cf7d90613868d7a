package com.elbero.hta.ui.home;

import com.elbero.hta.bean.fanhuiBean.EventBusBean;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TmpProbeCollectionTest extends CollectionListActivityTest {
    @Test
    public void probeMustFail() {
        albumPlaysMovesOnLikesAndTakesAComment();
        EventBus.getDefault().post(new EventBusBean(4097, "x", "HEJI"));
    }
}
