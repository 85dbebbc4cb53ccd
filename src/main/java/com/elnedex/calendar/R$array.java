/*
 * Names twelve int constants for array entries, with no behaviour beyond a private constructor
 * that blocks instances.
 */
package com.elnedex.calendar;

public final class R$array {
    /**
     * letter_list and letter_list2 are separate ids, 2130903052 and 2130903053, so referencing one
     * never reaches the other.
     */
    public static final int letter_list = 2130903052;
    public static final int letter_list2 = 2130903053;
    /**
     * Each nrtc_setting name has an _entries and a _values constant with consecutive numbers, for
     * example 2130903068 and 2130903069; they are distinct ids, so swapping the two names hands
     * the other one to the caller.
     */
    public static final int nrtc_setting_other_device_rotation_entries = 2130903068;
    public static final int nrtc_setting_other_device_rotation_values = 2130903069;
    public static final int nrtc_setting_vie_hw_decoder_entries = 2130903070;
    public static final int nrtc_setting_vie_hw_decoder_values = 2130903071;
    public static final int nrtc_setting_vie_hw_encoder_entries = 2130903072;
    public static final int nrtc_setting_vie_hw_encoder_values = 2130903073;
    public static final int nrtc_setting_vie_quality_entries = 2130903074;
    public static final int nrtc_setting_vie_quality_values = 2130903075;
    public static final int nrtc_setting_voe_audio_effect_entries = 2130903076;
    public static final int nrtc_setting_voe_audio_effect_values = 2130903077;

    private R$array() {
    }
}
