package com.elbero.hta.ui.home;

import android.os.SystemClock;

import com.elbero.hta.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class TmpProbeHomeTest {
    private void probe(String name) {
        AtomicReference<String> state = new AtomicReference<>("none");
        long t0 = System.currentTimeMillis();
        Observable.create(s -> {
            state.set("started " + SystemClock.uptimeMillis());
            SystemClock.sleep(1000);
            state.set("slept " + SystemClock.uptimeMillis());
        }).subscribeOn(Schedulers.io()).subscribe();
        try {
            AppHost.idleUntil(() -> state.get().startsWith("slept"), 5000);
        } finally {
            System.out.println("PROBE " + name + " " + state.get() + " after " + (System.currentTimeMillis() - t0) + " up=" + SystemClock.uptimeMillis());
        }
    }

    @Test
    public void a() {
        probe("a");
    }

    @Test
    public void b() {
        probe("b");
    }

    @Test
    public void c() {
        probe("c");
    }
}
