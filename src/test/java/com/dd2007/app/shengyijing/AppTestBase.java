package com.dd2007.app.shengyijing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.dd2007.app.shengyijing.stubserver.StubServer;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: one stub server per JVM, the app's server URLs pointed at it, and a helper that
 * runs the main looper until the answer of a request has arrived.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final String MOBILE = "13800000001";
    protected static final String PASSWORD = "123456";
    protected static StubServer server;

    static {
        server = StubServer.start(0);
        System.setProperty("api.base.url", server.baseUrl());
        System.setProperty("api.pay.url", server.baseUrl());
        System.setProperty("api.account.url", server.baseUrl() + "userplat/");
    }

    /**
     * Each test is a fresh start of the app, but ButterKnife's "a click is being handled" flag is static and is
     * set back only when the main looper runs; a test that ends before that would leave every later click ignored.
     */
    @Before
    public void allowClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * EventBus's default instance is static: screens of earlier tests are never destroyed, so they stay registered
     * and would act on this test's events (e.g. every earlier StoreFragment reloading the shop on "shopInfo").
     */
    @Before
    public void freshEventBus() throws Exception {
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Answers still on their way when a test ends are taken in by that test, not by the next one (they reach the
     * app through the main looper, which the next test shares).
     */
    @After
    public void takeInLateAnswers() throws InterruptedException {
        long end = System.currentTimeMillis() + 5_000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < end) {
            quiet = server.busy() ? 0 : quiet + 1;
            Thread.sleep(30);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks as a person does: ButterKnife's debouncing listener ignores further clicks until the main looper has
     * run once, so the looper runs after each click.
     */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    protected static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
