/*
 * Formats bank card input as the user types: it keeps only digits, puts a space before every
 * fourth digit after the first group, and drops digits that would push the text past maxLength.
 * After each edit it rebuilds the whole text from its digits, swaps it in if it changed, and puts
 * the cursor back after the same count of digits it was after before.
 */
package com.veltemex.view.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 银行卡号输入格式化：输入时只保留数字，每4位用空格分隔，总长度（含空格）不超过 maxLength。
 * 提交前由调用者去掉空格。
 */
public final class BankCardFormatter implements TextWatcher {

    private final EditText editText;
    private final int maxLength;
    /**
     * True while this watcher rewrites the text, because s.replace fires afterTextChanged again
     * and that nested call must return at once.
     */
    private boolean formatting;

    private BankCardFormatter(EditText editText, int maxLength) {
        this.editText = editText;
        this.maxLength = maxLength;
    }

    public static void attach(EditText editText, int maxLength) {
        editText.addTextChangedListener(new BankCardFormatter(editText, maxLength));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        // 光标前的数字个数，格式化后光标仍放在这些数字之后
        int cursor = editText.getSelectionEnd();
        int digitsBeforeCursor = 0;
        for (int i = 0; i < cursor && i < s.length(); i++) {
            if (Character.isDigit(s.charAt(i))) {
                digitsBeforeCursor++;
            }
        }
        StringBuilder formatted = new StringBuilder();
        int newCursor = 0;
        int digits = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (!Character.isDigit(c)) {
                continue;
            }
            // A space goes before digits 5, 9, 13 and so on, so that digit needs two characters;
            // with maxLength 19, "1234 5678 9012 3456" fills it exactly and a 17th digit is
            // dropped.
            boolean space = digits > 0 && digits % 4 == 0;
            if (formatted.length() + (space ? 2 : 1) > maxLength) {
                break;
            }
            if (space) {
                formatted.append(' ');
            }
            formatted.append(c);
            digits++;
            // Example: "12345" typed with the cursor at the end gives digitsBeforeCursor 5 and
            // "1234 5", so newCursor is 6.
            if (digits <= digitsBeforeCursor) {
                newCursor = formatted.length();
            }
        }
        // Replacing only when the text differs ends the loop and leaves the cursor alone on edits
        // that are already formatted.
        if (!formatted.toString().contentEquals(s)) {
            formatting = true;
            s.replace(0, s.length(), formatted);
            formatting = false;
            editText.setSelection(Math.min(newCursor, s.length()));
        }
    }
}
