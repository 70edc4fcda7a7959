/*
 * Connects the input-question row layout to PretrialTextAdapter.InputViewHolder. bind stores the
 * required marker, title, tip icon and edit field, found by id in the source and cast to each
 * field's type; unbind nulls them again.
 */
package com.fenremex.broker.rong.function.business.pretrial.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

public class PretrialTextAdapter$InputViewHolder$$ViewBinder<T extends PretrialTextAdapter.InputViewHolder> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id or a view of another class fails here, with the quoted field name in the
        // error.
        view = finder.findRequiredView(source, R.id.must_answer, "field 'mustAnswer'");
        target.mustAnswer = finder.castView(view, R.id.must_answer, "field 'mustAnswer'");
        view = finder.findRequiredView(source, R.id.qa_title, "field 'qaTitle'");
        target.qaTitle = finder.castView(view, R.id.qa_title, "field 'qaTitle'");
        view = finder.findRequiredView(source, R.id.img_question_tip, "field 'imgQuestionTip'");
        target.imgQuestionTip = finder.castView(view, R.id.img_question_tip, "field 'imgQuestionTip'");
        view = finder.findRequiredView(source, R.id.qa_input, "field 'qaInput'");
        target.qaInput = finder.castView(view, R.id.qa_input, "field 'qaInput'");
    }

    @Override
    public void unbind(T target) {
        // Only the four view fields are cleared here; the holder's textWatcher is left as it is.
        target.mustAnswer = null;
        target.qaTitle = null;
        target.imgQuestionTip = null;
        target.qaInput = null;
    }
}
