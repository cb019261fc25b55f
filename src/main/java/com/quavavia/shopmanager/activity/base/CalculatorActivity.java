/*
 * Runs a keypad calculator for addition and multiplication on a text expression, then returns the
 * evaluated number to the calling activity. Each key goes through onClick to inputContent, which
 * edits the displayed expression under validation rules. "=" and the confirm button call
 * calculatorResult, which splits the text into numbers and signs, folds multiplications first,
 * then sums into mResult. mNumbers, mSigns and mResult are shared across these calls, and mResult
 * must be zero before a multi-term evaluation because the sum is added onto it. Confirm puts
 * mResult into the launching intent with RESULT_OK.
 */
package com.quavavia.shopmanager.activity.base;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.databinding.ActivityCalcaulatorBinding;
import com.quavavia.shopmanager.utils.CalculateUtils;
import com.quavavia.shopmanager.utils.FormatUtils;

import java.util.Iterator;
import java.util.LinkedList;

public class CalculatorActivity extends Activity implements View.OnClickListener {

    private static final String ZERO = "0";
    private static final String ONE = "1";
    private static final String TWO = "2";
    private static final String THREE = "3";
    private static final String FOUR = "4";
    private static final String FIVE = "5";
    private static final String SIX = "6";
    private static final String SEVEN = "7";
    private static final String EIGHT = "8";
    private static final String NINE = "9";
    private static final String CLEAR = "C";
    private static final String DELETE = "\u2190";
    private static final String EQUAL = "=";
    private static final String ADD = "+";
    private static final String MULTIP = "\u00D7";
    private static final String DOT = ".";
    /**
     * Extra key under which the confirmed result is returned as a double.
     */
    public static final String CALCULATOR_RESUlt_KEY = "calculator_result_key";

    private ActivityCalcaulatorBinding mBinding;

    // 字符串做运算临时过程中数字的容器
    private LinkedList<String> mNumbers = new LinkedList<>();
    // 字符串做运算临时过程中运算符的容器
    private LinkedList<String> mSigns = new LinkedList<>();
    // 结果
    private double mResult = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(CalculatorActivity.this), R.layout.activity_calcaulator, null, false);
        setContentView(mBinding.getRoot());

        init();
    }

    private void init() {
        initData();
        initView();
        registerListener();
    }

    private void initData() {

    }

    private void initView() {

    }

    private void registerListener() {
        mBinding.tvOne.setOnClickListener(this);
        mBinding.tvTwo.setOnClickListener(this);
        mBinding.tvThree.setOnClickListener(this);
        mBinding.tvArrow.setOnClickListener(this);
        mBinding.tvFour.setOnClickListener(this);
        mBinding.tvFive.setOnClickListener(this);
        mBinding.tvSix.setOnClickListener(this);
        mBinding.tvAdd.setOnClickListener(this);
        mBinding.tvSeven.setOnClickListener(this);
        mBinding.tvEight.setOnClickListener(this);
        mBinding.tvNine.setOnClickListener(this);
        mBinding.tvMultip.setOnClickListener(this);
        mBinding.tvClear.setOnClickListener(this);
        mBinding.tvDot.setOnClickListener(this);
        mBinding.tvZero.setOnClickListener(this);
        mBinding.tvEqual.setOnClickListener(this);

        mBinding.cancel.setOnClickListener(this);
        mBinding.firm.setOnClickListener(this);
        // rlvBg has no case in onClick, so its clicks are absorbed without effect.
        mBinding.rlvBg.setOnClickListener(this);
    }

    /**
     * Reports every touch that no child view handled as consumed.
     */
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_zero:// 数字0按钮
                inputContent(ZERO);
                break;
            case R.id.tv_one:// 数字1按钮
                inputContent(ONE);
                break;
            case R.id.tv_two:// 数字2按钮
                inputContent(TWO);
                break;
            case R.id.tv_three:// 数字3按钮
                inputContent(THREE);
                break;
            case R.id.tv_four:// 数字4按钮
                inputContent(FOUR);
                break;
            case R.id.tv_five:// 数字5按钮
                inputContent(FIVE);
                break;
            case R.id.tv_six:// 数字6按钮
                inputContent(SIX);
                break;
            case R.id.tv_seven:// 数字7按钮
                inputContent(SEVEN);
                break;
            case R.id.tv_eight:// 数字8按钮
                inputContent(EIGHT);
                break;
            case R.id.tv_nine:// 数字9按钮
                inputContent(NINE);
                break;
            case R.id.tv_clear:// 清除按钮
                inputContent(CLEAR);
                break;
            case R.id.tv_arrow:// 删除按钮
                inputContent(DELETE);
                break;
            case R.id.tv_add:// 加法按钮
                inputContent(ADD);
                break;
            case R.id.tv_multip:// 乘法按钮
                inputContent(MULTIP);
                break;
            case R.id.tv_dot:// 小数点按钮
                inputContent(DOT);
                break;
            case R.id.tv_equal:// 等号按钮
                inputContent(EQUAL);
                break;
            case R.id.cancel:
                finish();
                break;
            case R.id.firm:
                String currentTvString = mBinding.tvCalculation.getText().toString();//输出框当前显示的内容
                // Only an expression not ending in a sign or dot is accepted; otherwise a toast is
                // shown and the screen stays open.
                if (validateSign(currentTvString)) {
                    calculatorResult(currentTvString, true);//调方法计算结果，传参，是否是确定键的点击
                    // The launching intent is reused as the result intent, so its original extras
                    // are returned along with the result.
                    Intent intent = getIntent();
                    intent.putExtra(CALCULATOR_RESUlt_KEY, mResult);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtils.show(R.string.data_invalidate);
                }
                break;
        }
    }

    /**
     * Applies one key to the displayed expression; the display text is the only record of input,
     * so every rule here reads it.
     */
    private void inputContent(String clickStr) {
        String content = mBinding.tvCalculation.getText().toString();//计算结果框中当前的显示内容
        //当点击的是数字（0-9），要加输出框中的内容之后展示，当点击的是符号时，要对结果进行处理
        if (StringUtils.isNumber(clickStr)) {
            // 处理首次输入
            if (ZERO.equals(content)) {
                // A lone 0 is replaced rather than extended, so pressing 5 on "0" gives "5", not
                // "05".
                mBinding.tvCalculation.setText(clickStr);
            } else {
                // 运算符后紧跟的0之后不能再输入数字
                if (validaeNumInput(content)) {
                    mBinding.tvCalculation.setText(content + clickStr);
                }
            }
        } else if (DELETE.equals(clickStr)) {// 删除符号
            if (!StringUtils.isEmpty(content)) {
                content = content.substring(0, content.length() - 1);
                // Deleting the only character leaves an empty string, which is shown as "0" so the
                // display never goes blank.
                mBinding.tvCalculation.setText(StringUtils.isEmpty(content)?ZERO: content);
            }
        } else if (CLEAR.equals(clickStr)) {
            mBinding.tvCalculation.setText(ZERO);
            // Clear also resets mResult, since a later confirm of a multi-term expression adds
            // onto it.
            mResult = 0;
        } else if ( ADD.equals(clickStr) ) {//+
            // A sign is appended only after a digit, so "5+" cannot become "5++" or "5+×".
            if ( validateSign(content)) {
                mBinding.tvCalculation.setText(content + clickStr);
            }
        } else if (MULTIP.equals(clickStr)) {
            if (validateSign(content)) {
                mBinding.tvCalculation.setText(content + clickStr);
            }
        } else if (DOT.equals(clickStr)) {
            // The dot is allowed only if the last number has none, checked on the text after the
            // last + or ×. For "0" both indexes are -1, the whole text is checked and "0."
            // results; for "1.5+2" only "2" is checked, giving "1.5+2.".
            if (validateSign(content) && !content.substring(Math.max(content.lastIndexOf(ADD), content.lastIndexOf(MULTIP)) + 1).contains(DOT)) {
                mBinding.tvCalculation.setText(content + clickStr);
            }
        } else if (EQUAL.equals(clickStr)) {
            calculatorResult(content, false);//调方法计算结果，传参，不是确定键的点击
        }
    }

    /**
     * With a single number the display is left as is and mResult is set only on confirm; with
     * signs the display is replaced by the formatted result.
     */
    private void calculatorResult(String content, boolean clickFirm) {
        if (validateSign(content)) {
            // 表达式里只有一个数字
            if (!content.contains("+") && !content.contains("\u00D7")) {
                if (clickFirm) {
                    mResult = Double.valueOf(content);
                }
            } else {
                // 含运算符的表达式：拆分后先算乘法再求和
                splitData(content);
                calculatorResult();
                // The result is shown so further keys continue from it, e.g. "2+3" then "=" shows
                // the formatted 5.
                mBinding.tvCalculation.setText(FormatUtils.getFormat(mResult));
                if (!clickFirm) {
                    mResult = 0;//对于几个数字的运算，重新开始，mResult初始化为0
                }
            }
        } else {
            ToastUtils.show(R.string.data_invalidate);
        }
    }

    //点击数字之前的校验：运算符后紧跟0（如 xxx+0、xxx×0）时不能往下点了
    private boolean validaeNumInput(String content) {
        // Returns false only when the text ends in 0 directly after + or ×, e.g. "5+0" blocks
        // another digit while "5+10" allows one.
        if (!StringUtils.isEmpty(content)) {
            String lastWord = content.substring(content.length() - 1, content.length());//最后一个字母
            if (ZERO.equals(lastWord)) {
                // inputContent handles a text of exactly "0" before calling here, which keeps this
                // second-to-last lookup in range.
                String lastBWord = content.substring(content.length() - 2, content.length() - 1);//倒数第二个字母
                if (ADD.equals(lastBWord) || MULTIP.equals(lastBWord)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Splits at each character that is neither a digit nor a dot: "2+3×4" yields mNumbers [2, 3,
     * 4] and mSigns [+, ×], so mNumbers always holds one more entry than mSigns.
     */
    private void splitData(String input) {
        // Both lists are fields reused across evaluations, so they are emptied first.
        mNumbers.clear();
        mSigns.clear();
        // 开始做数据拆分
        int start = 0, end = 0;
        int length = input.length();
        for (int i = 0; i < length; i++) {
            String endWord = input.substring(i, i + 1);
            if (!StringUtils.isNumber(endWord) && !DOT.equals(endWord)) {
                end = i;
                String num = input.substring(start, end);
                mNumbers.add(num);
                mSigns.add(endWord);
                start = i + 1;
            }
        }
        // The text after the last sign becomes the final number.
        String num = input.substring(start);
        mNumbers.add(num);
    }

    // 字符串运算
    private void calculatorResult() {
        // Folds each × into a single product in place, then sums what remains, so multiplication
        // binds tighter than +.
        int pos = 0;
        String curNum, nextSign, res, nextNum;
        Iterator<String> iterator = mSigns.iterator();
        while (iterator.hasNext()) {
            nextSign = iterator.next();
            // For [2, 3, 4] with [+, ×]: + leaves pos at 1; × multiplies 3 and 4, inserts 12,
            // removes 4, 3 and the sign, giving [2, 12], which sums to 14.
            if (MULTIP.equals(nextSign)) {
                curNum = mNumbers.get(pos);
                nextNum = mNumbers.get(pos + 1);
                res = CalculateUtils.multiplyBigDecimal(curNum, nextNum);
                // The product is placed right after the two operands so that, once they are
                // removed, it sits at index pos.
                if (mNumbers.size() > pos + 2) {
                    mNumbers.add(pos + 2, res);
                } else {
                    mNumbers.add(res);
                }
                mNumbers.remove(pos + 1);
                mNumbers.remove(pos);
                iterator.remove();
                // The decrement cancels the following increment so pos stays on the product,
                // letting 2×3×4 fold to 6 and then 24.
                pos--;
            }
            pos++;
        }
        for (String num : mNumbers) {
            // Adds onto mResult rather than replacing it, which is why callers reset it to zero.
            mResult += Double.valueOf(num);
        }
    }

    //表达式为空，或最后一位是加号、乘号或小数点时无效 xx+,xxxx*也不能往下点了
    private boolean validateSign(String content) {
        // Valid means non-empty and not ending in +, × or dot; this gates appending a sign or dot
        // and also gates evaluation.
        if (!StringUtils.isEmpty(content)) {
            String lastWord = content.substring(content.length() - 1, content.length());//最后一个字母
            if (ADD.equals(lastWord) || MULTIP.equals(lastWord) || DOT.equals(lastWord)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // 只定义退出动画
        overridePendingTransition(0, R.anim.push_bottom_out);
    }


}
