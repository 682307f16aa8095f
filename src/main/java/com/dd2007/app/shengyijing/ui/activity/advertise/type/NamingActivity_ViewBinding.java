/*
 * Wires NamingActivity to its layout. It finds every required view under the given root, stores
 * eleven of them in the activity's fields, and gives eight views a click listener that forwards to
 * onViewClicked. The views that have listeners are also kept in this object's own fields so that
 * unbind() can detach them later. Four click targets (tv_textToVoice, both voice buttons and
 * iv_native_music_del) have no activity field and are referenced only here. unbind() can run once;
 * it nulls the activity's fields and removes every listener.
 */
package com.dd2007.app.shengyijing.ui.activity.advertise.type;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class NamingActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind(), and the null check there turns a second call into an
     * IllegalStateException.
     */
    private NamingActivity target;

    /**
     * Views that carry a click listener, held only so unbind() can remove it.
     */
    private View viewTvNamingAudioChoose;
    private View viewImgVideoExample1;
    private View viewImgVideoExample2;
    private View viewBtnNamingCommit;
    private View viewTvTextToVoice;
    private View viewRbMaleVoice;
    private View viewRbFemaleVoice;
    private View viewIvNativeMusicDel;

    /**
     * Uses the activity's decor view as the search root, so any id inside the window's content can
     * be found.
     */
    public NamingActivity_ViewBinding(NamingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NamingActivity_ViewBinding(final NamingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception quoting the description string if the id is
        // missing, and castView throws the same way if the view has another type, so a layout
        // change shows up at bind time rather than as a later NullPointerException.
        view = Utils.findRequiredView(source, R.id.tv_naming_audio_choose, "field 'tvNamingAudioChoose' and method 'onViewClicked'");
        target.tvNamingAudioChoose = Utils.castView(view, R.id.tv_naming_audio_choose, "field 'tvNamingAudioChoose'", TextView.class);
        viewTvNamingAudioChoose = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession, then
        // hands the view to onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_video_example1, "field 'imgVideoExample1' and method 'onViewClicked'");
        target.imgVideoExample1 = Utils.castView(view, R.id.img_video_example1, "field 'imgVideoExample1'", ImageView.class);
        viewImgVideoExample1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_video_example2, "field 'imgVideoExample2' and method 'onViewClicked'");
        target.imgVideoExample2 = Utils.castView(view, R.id.img_video_example2, "field 'imgVideoExample2'", ImageView.class);
        viewImgVideoExample2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_naming_commit, "field 'btnNamingCommit' and method 'onViewClicked'");
        target.btnNamingCommit = Utils.castView(view, R.id.btn_naming_commit, "field 'btnNamingCommit'", Button.class);
        viewBtnNamingCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without click handling are looked up and type-checked in a single call.
        target.edtText = Utils.findRequiredViewAsType(source, R.id.edt_text, "field 'edtText'", EditText.class);
        target.seekbarSpd = Utils.findRequiredViewAsType(source, R.id.seekbar_spd, "field 'seekbarSpd'", SeekBar.class);
        target.seekbarPit = Utils.findRequiredViewAsType(source, R.id.seekbar_pit, "field 'seekbarPit'", SeekBar.class);
        target.tvSpd = Utils.findRequiredViewAsType(source, R.id.tv_spd, "field 'tvSpd'", TextView.class);
        target.tvPit = Utils.findRequiredViewAsType(source, R.id.tv_pit, "field 'tvPit'", TextView.class);
        target.tvNativeMusic = Utils.findRequiredViewAsType(source, R.id.tv_native_music, "field 'tvNativeMusic'", TextView.class);
        target.rlNativeMusic = Utils.findRequiredViewAsType(source, R.id.rl_native_music, "field 'rlNativeMusic'", RelativeLayout.class);
        // Bound for clicks only; the activity has no field for this view.
        view = Utils.findRequiredView(source, R.id.tv_textToVoice, "method 'onViewClicked'");
        viewTvTextToVoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_male_voice, "method 'onViewClicked'");
        viewRbMaleVoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_female_voice, "method 'onViewClicked'");
        viewRbFemaleVoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_native_music_del, "method 'onViewClicked'");
        viewIvNativeMusicDel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Nulls the activity's fields first, then detaches each listener and drops the stored view, so
     * the views no longer reach the activity through the listeners.
     */
    @Override
    public void unbind() {
        NamingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNamingAudioChoose = null;
        target.imgVideoExample1 = null;
        target.imgVideoExample2 = null;
        target.btnNamingCommit = null;
        target.edtText = null;
        target.seekbarSpd = null;
        target.seekbarPit = null;
        target.tvSpd = null;
        target.tvPit = null;
        target.tvNativeMusic = null;
        target.rlNativeMusic = null;

        // Each stored view is non-null here, because the constructor would have thrown on a
        // missing view.
        viewTvNamingAudioChoose.setOnClickListener(null);
        viewTvNamingAudioChoose = null;
        viewImgVideoExample1.setOnClickListener(null);
        viewImgVideoExample1 = null;
        viewImgVideoExample2.setOnClickListener(null);
        viewImgVideoExample2 = null;
        viewBtnNamingCommit.setOnClickListener(null);
        viewBtnNamingCommit = null;
        viewTvTextToVoice.setOnClickListener(null);
        viewTvTextToVoice = null;
        viewRbMaleVoice.setOnClickListener(null);
        viewRbMaleVoice = null;
        viewRbFemaleVoice.setOnClickListener(null);
        viewRbFemaleVoice = null;
        viewIvNativeMusicDel.setOnClickListener(null);
        viewIvNativeMusicDel = null;
    }
}
