/*
 * Binds AutoReplyCompileActivity's five views to their layout ids and clears them in unbind: the
 * question label, question name, remaining-count label, answer input and header answer. No click
 * handlers are attached here; the activity wires the save button itself. Every lookup is required,
 * so a missing id or a wrong type throws at construction, and a second unbind throws
 * IllegalStateException.
 */
package com.dd2007.app.shengyijing.ui.activity.im;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;

public class AutoReplyCompileActivity_ViewBinding implements Unbinder {
  private AutoReplyCompileActivity target;

  @UiThread
  public AutoReplyCompileActivity_ViewBinding(AutoReplyCompileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutoReplyCompileActivity_ViewBinding(AutoReplyCompileActivity target, View source) {
    this.target = target;

    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    // Assigns the activity's field directly, so the spelling TvQuestionNmae must match that field
    // exactly.
    target.TvQuestionNmae = Utils.findRequiredViewAsType(source, R.id.tv_question_name, "field 'TvQuestionNmae'", TextView.class);
    target.tvAnswerNumber = Utils.findRequiredViewAsType(source, R.id.tv_answer_number, "field 'tvAnswerNumber'", TextView.class);
    target.etAnswer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'etAnswer'", EditText.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoReplyCompileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so that any later unbind call fails the null check
    // above.
    this.target = null;

    target.tvQuestion = null;
    target.TvQuestionNmae = null;
    target.tvAnswerNumber = null;
    target.etAnswer = null;
    target.tvAnswer = null;
  }
}
