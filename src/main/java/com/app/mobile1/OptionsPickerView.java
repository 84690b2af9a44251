package com.app.mobile1;

import com.fennevo.mobile.common.widget.picker.OptionPickerView;

import java.util.List;

/**
 * A one-column options picker made by RequestBuilder2 from its RequestConfig: a title over a wheel
 * of options, on the config's background colour. Each change of the selection goes to the config's
 * listener.
 */
public class OptionsPickerView<T> {
    public final RequestConfig config;
    public final OptionPickerView<T> optionPicker;
    public String title;

    public OptionsPickerView(RequestConfig config) {
        this.config = config;
        optionPicker = new OptionPickerView<>(config.context);
        optionPicker.setBackgroundColor(config.timeoutMillis);
        optionPicker.setOnOptionsSelectedListener((position1, data1, position2, data2, position3, data3) -> {
            if (config.listener != null) {
                config.listener.onOptionsSelectChanged(position1, position2, position3);
            }
        });
    }

    /**
     * The wheel shows the first column only; the second and third are not shown.
     */
    public void setPickerData(List<T> options1, List<T> options2, List<T> options3) {
        optionPicker.setData(options1);
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
