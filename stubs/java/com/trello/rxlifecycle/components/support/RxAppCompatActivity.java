package com.trello.rxlifecycle.components.support;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.trello.rxlifecycle.ActivityEvent;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * Stand-in for rxlifecycle-components' RxAppCompatActivity: an AppCompatActivity that publishes
 * its lifecycle as rxlifecycle 0.6.1's ActivityEvents, so that bindUntilEvent ends a stream when the
 * activity reaches the given event. (0.6.1's own RxLifecycle transformer implements
 * rx.Completable.CompletableTransformer, which RxJava 1.3 no longer has, so it is done here with takeUntil.)
 */
public class RxAppCompatActivity extends AppCompatActivity {
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    /** Completes the stream it is composed into when this activity reaches the given event. */
    public final <T> Observable.Transformer<T, T> bindUntilEvent(final ActivityEvent event) {
        return source -> source.takeUntil(lifecycleSubject.filter(e -> e == event));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(ActivityEvent.CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
    }
}
