package com.elbero.hta.tmpsmoke;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbero.hta.AppHost;
import com.elbero.hta.R;
import com.elbero.hta.ui.mine.*;
import com.elbero.hta.util.CacheUtil;
import com.elbero.hta.util.timedialog.LoopView;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TmpSettingsSmokeTest {
    @Before
    public void setUp() {
        AppHost.backend();
        AppHost.grantPermissions();
        CacheUtil.INSTANCE.setUser("13800000001");
        CacheUtil.INSTANCE.setMobile("13800000001");
        CacheUtil.INSTANCE.setIsLogin(true);
    }

    @Test
    public void personal() {
        PersonalDataActivity a = AppHost.start(PersonalDataActivity.class);
        AppHost.idleUntil(() -> ((TextView) a.findViewById(R.id.tv_city)).getText().length() > 0, 10000);
        System.out.println("CITY " + ((TextView) a.findViewById(R.id.tv_city)).getText() + " BIRTH " + ((TextView) a.findViewById(R.id.tv_birth)).getText()
                + " NAME " + ((TextView) a.findViewById(R.id.tv_name)).getText() + " PHONE " + ((TextView) a.findViewById(R.id.tv_phone)).getText());
        a.findViewById(R.id.re_city).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        LoopView p = d.findViewById(R.id.loop_year), c = d.findViewById(R.id.loop_month), q = d.findViewById(R.id.loop_day);
        System.out.println("WHEEL " + p.getCurrentItemValue() + c.getCurrentItemValue() + q.getCurrentItemValue());
        c.setCurrentItem(0);
        System.out.println("WHEEL c0 " + p.getCurrentItemValue() + c.getCurrentItemValue() + q.getCurrentItemValue());
        p.setCurrentItem(0);
        System.out.println("WHEEL p0 " + p.getCurrentItemValue() + c.getCurrentItemValue() + q.getCurrentItemValue());
        p.setCurrentItem(2);
        System.out.println("WHEEL p2 " + p.getCurrentItemValue() + c.getCurrentItemValue() + q.getCurrentItemValue());
        c.setCurrentItem(0);
        System.out.println("WHEEL " + p.getCurrentItemValue() + c.getCurrentItemValue() + q.getCurrentItemValue());
        d.findViewById(R.id.tx_finish).performClick();
        System.out.println("CITY " + ((TextView) a.findViewById(R.id.tv_city)).getText());
        a.findViewById(R.id.re_birth).performClick();
        Dialog d2 = ShadowDialog.getLatestDialog();
        LoopView y = d2.findViewById(R.id.loop_year), m = d2.findViewById(R.id.loop_month), dd = d2.findViewById(R.id.loop_day);
        System.out.println("DATE " + y.getCurrentItemValue() + "-" + m.getCurrentItemValue() + "-" + dd.getCurrentItemValue());
        y.setCurrentItem(10000);
        m.setCurrentItem(11);
        dd.setCurrentItem(40);
        System.out.println("DATEMAX " + y.getCurrentItemValue() + "-" + m.getCurrentItemValue() + "-" + dd.getCurrentItemValue());
        d2.findViewById(R.id.tx_finish).performClick();
        System.out.println("BIRTH " + ((TextView) a.findViewById(R.id.tv_birth)).getText());
        a.findViewById(R.id.re_gender).performClick();
        Dialog g = ShadowDialog.getLatestDialog();
        g.findViewById(R.id.gender_nv).performClick();
        AppHost.idle();
        System.out.println("GENDER " + ((TextView) a.findViewById(R.id.tv_gender)).getText());
        a.findViewById(R.id.re_gxqm).performClick();
        PersonalSignatureActivity s = AppHost.next(PersonalSignatureActivity.class, 5000);
        ((EditText) s.findViewById(R.id.inputEdit)).setText("新的签名");
        s.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        System.out.println("SIGN dialog " + ShadowDialog.getLatestDialog().isShowing() + " finishing " + s.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();
        s.findViewById(R.id.tv_right).performClick();
        AppHost.idleUntil(s::isFinishing, 5000);
        System.out.println("SIGN saved " + CacheUtil.INSTANCE.getSign());
    }

    public void settingsNewsEtc() {
        SettingsActivity st = AppHost.start(SettingsActivity.class);
        System.out.println("SET " + ((TextView) st.findViewById(R.id.tv_version)).getText() + " " + ((TextView) st.findViewById(R.id.tv_view_clear_cache_size)).getText()
                + " " + ((TextView) st.findViewById(R.id.tv_srue)).getText());
        st.findViewById(R.id.toggleButton).performClick();
        System.out.println("TOGGLE " + ((android.widget.ToggleButton) st.findViewById(R.id.toggleButton)).isChecked());
        st.mDatabind.getClick(); // compile check
        st.findViewById(R.id.rl_ver).postDelayed(() -> {}, 0);
        try { Thread.sleep(1600); } catch (InterruptedException e) { }
        st.findViewById(R.id.rl_ver).performClick();
        AppHost.idleUntil(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null, 5000);
        System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        NewsActivity n = AppHost.start(NewsActivity.class);
        RecyclerView rv = n.findViewById(R.id.recyclerView);
        AppHost.idleUntil(() -> rv.getAdapter().getItemCount() > 0, 10000);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        System.out.println("NEWS rows " + rv.getAdapter().getItemCount() + " children " + rv.getChildCount());
        rv.getChildAt(2).performClick();
        CommentMineActivity cm = AppHost.next(CommentMineActivity.class, 5000);
        AppHost.idleUntil(() -> ((TextView) cm.findViewById(R.id.tv_middle_title)).getText().length() > 0, 5000);
        System.out.println("CM title " + ((TextView) cm.findViewById(R.id.tv_middle_title)).getText());
        rv.getChildAt(0).performClick();
        SystemNotificationActivity sn = AppHost.next(SystemNotificationActivity.class, 5000);
        AppHost.idleUntil(() -> ((RecyclerView) sn.findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0
                || sn.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE, 5000);
        try { Thread.sleep(500); } catch (InterruptedException e) { }
        AppHost.idle();
        System.out.println("SN rows " + ((RecyclerView) sn.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        Intent i = new Intent(AppHost.app(), ServiceAgreementActivity.class).putExtra("type", "6");
        ServiceAgreementActivity sa = AppHost.start(i);
        System.out.println("WEB " + shadowOf((WebView) sa.findViewById(R.id.web_view)).getLastLoadedUrl() + " " + ((TextView) sa.findViewById(R.id.tv_middle_title)).getText());

        FeedbackActivity f = AppHost.start(FeedbackActivity.class);
        ((EditText) f.findViewById(R.id.inputEdit)).setText("很好用");
        ((EditText) f.findViewById(R.id.inputEdit_phone)).setText("13800000001");
        f.findViewById(R.id.submitBtn).performClick();
        AppHost.idleUntil(f::isFinishing, 5000);
        System.out.println("FEEDBACK done");

        PushAgent.getInstance(AppHost.app()).getNotificationClickHandler().dealWithCustomAction(AppHost.app(), new UMessage());
        AppHost.next(SystemNotificationActivity.class, 5000);
        System.out.println("PUSH ok");

        try { Thread.sleep(1600); } catch (InterruptedException e) { }
        st.findViewById(R.id.tv_srue).performClick();
        System.out.println("LOGOUT finishing " + st.isFinishing() + " login " + CacheUtil.INSTANCE.isLogin());
    }
}
