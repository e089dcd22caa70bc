/*
 * A compound input that inflates the count layout into itself and styles its edit field and
 * counter from XML attributes. It keeps the typed text within a weighted length limit. After each
 * edit, the watcher drops one leading space and deletes characters until the weight is no more
 * than twice maxLength. It then reports to the callback whether any text is present and refreshes
 * the "used/max" counter. Characters below 255 weigh 1 and all others weigh 2. The counter shows
 * half the weight rounded up, so two single-byte characters or one wide character make one unit.
 */
package com.dalvano.nest_tree.widget_ui.edit;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.dalvano.nest_tree.widget_ui.R;
import com.dalvano.nest_tree.widget_ui.databinding.ViewCountLayoutBinding;

public class CountEditText extends LinearLayoutCompat {
    private ViewCountLayoutBinding mBinding;
    private String hint;
    private int hintColor;
    private int textSize;
    private int textColor;
    private int countTextSize;
    private int countTextColor;
    private int countLeftTextColor;
    private int maxHeight;
    private int minHeight;
    private int maxLength;
    private OnTextChangedCallback mCallbackListener;

    public CountEditText(Context context, AttributeSet attrs) {
        super(context , attrs);
        initFromAttributes( context ,attrs );
    }

    public CountEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes( context, attrs );
    }

    private void initFromAttributes(Context context, AttributeSet attrs) {
        mBinding = ViewCountLayoutBinding.bind(LayoutInflater.from( context ).inflate( R.layout.view_count_layout,this,true ));
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.countEditext );
        if (typedArray!=null){
            hint = typedArray.getString( R.styleable.countEditext_hint_content );
            hintColor = typedArray.getColor( R.styleable.countEditext_hint_color, ContextCompat.getColor(context,R.color.common_text_hint_color_D2D2D2));
            // Defaults are converted from sp to pixels here (15sp for text, 12sp for the counter,
            // 57sp for both heights), so every stored size is in pixels.
            textSize = typedArray.getDimensionPixelSize(R.styleable.countEditext_input_textsize,(int) TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_SP ,15F,getResources().getDisplayMetrics()) );
            textColor = typedArray.getColor( R.styleable.countEditext_input_textcolor,ContextCompat.getColor( context,R.color.common_text_color ) );
            countTextColor = typedArray.getColor( R.styleable.countEditext_count_text_textcolor,ContextCompat.getColor( context,R.color.common_text_hint_color_D2D2D2 ) );
            countTextSize = typedArray.getDimensionPixelSize( R.styleable.countEditext_count_text_textsize,(int) TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_SP ,12F,getResources().getDisplayMetrics()) );
            countLeftTextColor = typedArray.getColor( R.styleable.countEditext_count_text_left_textcolor,ContextCompat.getColor( context,R.color.common_text_color ) );

            maxHeight = typedArray.getDimensionPixelSize( R.styleable.countEditext_input_content_max_height,(int) TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_SP ,57F,getResources().getDisplayMetrics()));
            minHeight = typedArray.getDimensionPixelSize( R.styleable.countEditext_input_content_min_height,(int) TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_SP ,57F,getResources().getDisplayMetrics()));
            // With the default of 0, any input whose trimmed weight is above 0 is deleted by the
            // watcher.
            maxLength = typedArray.getInt( R.styleable.countEditext_input_content_max_lenght, 0 );
        }
        mBinding.etContent.setHint( hint );
        mBinding.etContent.setTextColor( textColor );
        mBinding.etContent.setHintTextColor( hintColor );
        // The size is already in pixels, so it is applied as PX to avoid scaling it a second time.
        mBinding.etContent.setTextSize( TypedValue.COMPLEX_UNIT_PX, textSize );

        mBinding.etContent.setMinHeight( minHeight );
        mBinding.etContent.setMaxHeight( maxHeight);

        mBinding.tvNum.setTextColor( countTextColor );
        mBinding.tvNum.setTextSize( TypedValue.COMPLEX_UNIT_PX, countTextSize );

        typedArray.recycle();
        // The counter text is first set by the watcher, on the first edit after this point.
        mBinding.etContent.addTextChangedListener( mTextWatcher );
    }

    /**
     * Field initializers run before the constructor body, so this watcher already exists when
     * initFromAttributes registers it.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }
        @Override
        public void afterTextChanged(Editable editable) {
            int selectionStart = mBinding.etContent.getSelectionStart();
            int selectionEnd = mBinding.etContent.getSelectionEnd();
            // Unregistering here keeps the replace and delete calls below from re-entering this
            // method; the watcher is registered again after all edits.
            mBinding.etContent.removeTextChangedListener( mTextWatcher ); // 移除监听器

            if (editable.toString().startsWith(" ")) {
                editable.replace(0, 1, "");
                selectionStart = Math.max(0, selectionStart - 1);
                selectionEnd = Math.max(0, selectionEnd - 1);
            }
            // The limit is in weight units. Example: maxLength 5 allows weight 10. With
            // "abcdefghi" (9) and "中" typed at the end, the weight is 11 and the cursor is at 10.
            // delete(9, 10) removes "中", and the weight drops back to 9. getInputCount reads the
            // field's own text, which editable changes.
            while (getInputCount() > maxLength *2) { // 如果字数超出限制，就做出相应处理
                // Removes one character before the cursor per pass, shifting the cursor back,
                // until the weight fits. With no cursor before any character, it trims from the end.
                if (selectionStart <= 0) {
                    selectionStart = editable.length();
                    selectionEnd = selectionStart;
                }
                editable.delete(selectionStart - 1, selectionEnd); // 做删除操作
                selectionStart--;
                selectionEnd--;
            }
            // The cursor ends at the end of the text after every edit, wherever the user typed.
            mBinding.etContent.setSelection( editable.length() );
            mBinding.etContent.addTextChangedListener( mTextWatcher ); // 重新设置监听器
            if (mCallbackListener!=null){
                // Uses the untrimmed length, so text made only of whitespace reports 1 while the
                // counter shows 0.
                if (editable.length()>0){
                    mCallbackListener.onHasInput( 1 );
                }else{
                    mCallbackListener.onHasInput( 0 );
                }

            }
            updateCountText();
        }
    };


    /**
     * 更新提示文字
     */
    private void updateCountText() {
        // Example: weight 9 gives (9+1)/2 = 5, so "5/5" is shown when maxLength is 5.
        String content = ((getInputCount()+1)/2)+"/"+maxLength;
        int index = content.indexOf("/");
        SpannableStringBuilder spannable = new SpannableStringBuilder(content);
        // Colours only the used count, the characters before the slash.
        spannable.setSpan( new ForegroundColorSpan( countLeftTextColor), 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (getInputCount()==0){
            mBinding.tvNum.setText( "0/"+maxLength );
        }else{
            mBinding.tvNum.setText( spannable );
        }
    }

    /**
     * 获取当前输入框的输入长度
     */
    private long getInputCount() {
        // Trimming leaves leading and trailing whitespace out of the weight.
        String fromJnb = mBinding.etContent.getText().toString()
                .trim();
        return countWeight(fromJnb);
    }


    /**
     * 统计权重
     * 单字节字符计 1，其余字符计 2
     */
    private int countWeight(String text) {
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Characters 0 to 254 weigh 1; 255 and above weigh 2. A character outside the basic
            // plane is two chars, so it weighs 4.
            if (c < 255) {
                count = count + 1;
            } else {
                count = count +2;
            }
        }
        return (int) Math.round(count);
    }

    public String getText (){
        // Returns the text untrimmed, unlike the weight calculation.
        return mBinding.etContent.getText().toString();
    }

    public void setOnCallbackListener(OnTextChangedCallback listener ){
        this.mCallbackListener = listener;
    }

    public void setText(String content) {
        // The watcher runs on this text, so long content is cut to the limit and the callback and
        // counter update.
        mBinding.etContent.setText( content );
        mBinding.etContent.setSelection( mBinding.etContent.getText().length() );
    }

    public interface OnTextChangedCallback {
        /**
         * Receives 1 when the field holds any text and 0 when it is empty.
         */
        void onHasInput(int hasContext);
    }
}
