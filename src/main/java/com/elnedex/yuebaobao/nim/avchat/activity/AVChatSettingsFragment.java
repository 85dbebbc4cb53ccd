/*
 * Shows the call settings screen built from an XML preference resource and keeps each listed
 * preference's summary line in step with its stored value. On creation, each of the nine keyed
 * preferences gets this fragment as its change listener and is passed once through
 * onPreferenceChange with its saved value. Later user edits reach the same method, so one code
 * path fills the summaries both at start and on change.
 */
package com.elnedex.yuebaobao.nim.avchat.activity;

import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;

import cn.ciciyy.cc.R;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class AVChatSettingsFragment extends PreferenceFragment implements
        Preference.OnPreferenceChangeListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.nrtc_setting_pref);
        // Each key must name a preference in the loaded XML; findPreference returns null for a
        // missing one, and initSummary would then fail on it.
        initSummary(findPreference(getString(R.string.nrtc_setting_vie_quality_key)));
        initSummary(findPreference(getString(R.string.nrtc_setting_vie_hw_encoder_key)));
        initSummary(findPreference(getString(R.string.nrtc_setting_vie_hw_decoder_key)));
        initSummary(findPreference(getString(R.string.nrtc_setting_voe_audio_aec_key)));
        initSummary(findPreference(getString(R.string.nrtc_setting_voe_audio_agc_key)));
        initSummary(findPreference(getString(R.string.nrtc_setting_voe_audio_ns_key)));
        initSummary(findPreference(getString(R.string.nrtc_setting_vie_max_bitrate_key)));
        initSummary(findPreference(getString(R.string.nrtc_setting_other_device_default_rotation_key)));
        initSummary(findPreference(getString(R.string.nrtc_setting_other_device_rotation_fixed_offset_key)));
    }


    /**
     * 初始化
     */
    private void initSummary(Preference preference) {
        preference.setOnPreferenceChangeListener(this);

        SharedPreferences sharedPrefs = PreferenceManager
                .getDefaultSharedPreferences(preference.getContext());

        // PreferenceFragment saves values in the default shared preferences, so reading from there
        // shows the value that was stored last.
        String value = sharedPrefs.getString(preference.getKey(), "");

        //设置
        onPreferenceChange(preference, value);
    }

    /**
     * 设置改变后触发
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object obj) {

        String stringValue = obj.toString();
        if (preference instanceof ListPreference) {//如果是列表形式，显示对应的条目
            ListPreference listPreference = (ListPreference) preference;
            // findIndexOfValue gives -1 for a value that is not among the entry values, and the
            // summary is then left as it was. For example, value "1" with entry values {"0","1"}
            // gives index 1 and shows the second entry's label.
            int idx = listPreference.findIndexOfValue(stringValue);
            if (idx >= 0) {
                preference.setSummary(listPreference.getEntries()[idx]);
            }
        } else {//默认返回原始值
            preference.setSummary(stringValue);
        }

        // Returning true lets the preference store the new value; false would reject the change.
        return true;
    }
}
