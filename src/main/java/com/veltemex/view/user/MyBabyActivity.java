/*
 * Shows and edits a baby's gender and birthday. onCreate builds the birthday picker and fetches
 * the current record, and BabyInfoObserver fills the labels and remembers babyId. Picking a gender
 * or a date sends a save through the one shared SaveBabyRequest with only that value set and the
 * other passed as an empty string. UpdateBabyObserver then stores the id returned by the server so
 * later saves carry it. Both requests are disposed in onDestroy.
 */
package com.veltemex.view.user;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.veltemex.R;
import com.veltemex.base.BaseActivity;
import com.veltemex.databinding.MyBabyBinding;
import com.veltemex.network.ActivitySubscriber;
import com.veltemex.network.bean.resultbean.BabyBean;
import com.veltemex.network.request.baby.GetBabyRequest;
import com.veltemex.network.request.baby.SaveBabyRequest;
import com.veltemex.network.result.baby.BabyResult;
import com.veltemex.view.widget.DatePickerView;
import com.veltemex.view.widget.SexPickerWindow;
import com.bigkoo.pickerview.TimePickerView;
import com.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class MyBabyActivity extends BaseActivity {

    private MyBabyBinding binding;
    private SexPickerWindow sexPicker;
    private DatePickerView birthdayPicker;
    /**
     * Null until a fetch or save returns data; it is passed to setBaby as it stands.
     */
    private Integer babyId;
    /**
     * Holds "MALE" or "FEMALE", the values sent to the server, not the label shown.
     */
    private String sex;
    /**
     * Set only when a date is picked; the fetched birthday is shown but not copied here.
     */
    private String birthday;
    private GetBabyRequest babyInfoPresenter = new GetBabyRequest();
    private SaveBabyRequest updatePresenter = new SaveBabyRequest();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_baby);
        binding.headView.setTitleTextResource(R.string.my_baby, 0, 0);
        binding.headView.setLeftImageBtnListener(new MyBabyBackClickListener(this));
        binding.rlBabyGender.setOnClickListener(new MyBabyGenderClickListener(this));
        binding.rlBabyBirthday.setOnClickListener(new MyBabyBirthdayClickListener(this));
        initBirthdayPicker();
        babyInfoPresenter.subscribe(new BabyInfoObserver(this));
    }

    final void onBackClick(View view) {
        finish();
    }

    final void onSexClick(View view) {
        showSexPicker();
    }

    final void onBirthdayClick(View view) {
        showBirthdayPicker();
    }

    private void showSexPicker() {
        // The window is created once and reused, and its listener is attached only at creation.
        if (sexPicker == null) {
            sexPicker = new SexPickerWindow(this);
            sexPicker.setOnSexSelectListener(s -> {
                binding.tvBabyGender.setText(s);
                sexPicker.dismiss();
                // Only the label that maps to MALE is checked; any other label is sent as FEMALE.
                if (s.equals("男")) {
                    sex = "MALE";
                } else {
                    sex = "FEMALE";
                }
                // The birthday is sent as an empty string, so this save carries only the gender;
                // the date save below does the reverse.
                updatePresenter.setBaby(babyId, "", sex);
                updatePresenter.subscribe(new UpdateBabyObserver(this));
                showLoading();
            });
        }
        sexPicker.show();
        // Dims the activity window to 40% opacity while the window is open.
        setWindowAlpha(0.4f);
    }

    private void initBirthdayPicker() {
        birthdayPicker = new DatePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        birthdayPicker.setCyclic(false);
        birthdayPicker.setCancelable(true);
        // On the call from onCreate birthday has not been set yet, so no start date is preset.
        if (!TextUtils.isEmpty(birthday)) {
            String[] arr = birthday.split("-");
            // The month part is reduced by one before setDate, so a text month of 1 becomes 0.
            birthdayPicker.setDate(Integer.parseInt(arr[0]), Integer.parseInt(arr[1]) - 1, Integer.parseInt(arr[2]));
        }
        birthdayPicker.setOnDateSelectListener(date -> {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // The result must be dash-separated text: the label swaps each "-" for "." and the
            // picker setup splits on "-".
            birthday = DateUtils.format(DateUtils.convert(date, format), format);
            binding.tvBabyBirthday.setText(birthday.replace("-", "."));
            updatePresenter.setBaby(babyId, birthday, "");
            updatePresenter.subscribe(new UpdateBabyObserver(this));
            showLoading();
            birthdayPicker.dismiss();
        });
    }

    private void showBirthdayPicker() {
        // Avoids showing the picker a second time while it is already open.
        if (!birthdayPicker.isShowing()) {
            birthdayPicker.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        babyInfoPresenter.dispose();
        updatePresenter.dispose();
    }

    private final class UpdateBabyObserver extends ActivitySubscriber<BabyResult> {
        public UpdateBabyObserver(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(BabyResult babyResult) {
            handleUpdate(babyResult);
        }

        public void handleUpdate(BabyResult babyResult) {
            super.onNext(babyResult);
            hideLoading();
            // A response without data leaves babyId as it was.
            if (babyResult.getData() != null) {
                BabyBean babyBean = babyResult.getData();
                babyId = babyBean.getId();
            }
        }
    }


    private final class BabyInfoObserver extends ActivitySubscriber<BabyResult> {
        public BabyInfoObserver(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(BabyResult babyResult) {
            handleBabyInfo(babyResult);
        }

        public void handleBabyInfo(BabyResult babyResult) {
            super.onNext(babyResult);
            if (babyResult.getData() != null) {
                BabyBean babyBean = babyResult.getData();
                babyId = babyBean.getId();
                // Expects a non-null sex; a value other than MALE or FEMALE leaves the gender
                // label unchanged.
                if (babyBean.getSex().equals("MALE")) {
                    binding.tvBabyGender.setText(R.string.man);
                } else if (babyBean.getSex().equals("FEMALE")) {
                    binding.tvBabyGender.setText(R.string.woman);
                }
                if (!TextUtils.isEmpty(babyBean.getBirthday())) {
                    binding.tvBabyBirthday.setText(babyBean.getBirthday());
                }
            }
        }
    }
}
