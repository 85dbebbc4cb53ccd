/*
 * Maps each animation name to a fixed int constant. The class holds no state and no logic, so code
 * reads the fields statically and passes or compares the ints as opaque ids. Every value is
 * distinct and rises in declaration order, with gaps, so no id can be derived from another by
 * adding an offset.
 */
package com.elnedex.calendar;

/**
 * Final with a private constructor, so the class can be neither subclassed nor instantiated and
 * every member is reached statically.
 */
public final class R$anim {
    public static final int abc_fade_in = 2130771968;
    public static final int abc_fade_out = 2130771969;
    public static final int abc_grow_fade_in_from_bottom = 2130771970;
    public static final int abc_popup_enter = 2130771971;
    public static final int abc_popup_exit = 2130771972;
    public static final int abc_shrink_fade_out_from_bottom = 2130771973;
    public static final int abc_slide_in_bottom = 2130771974;
    public static final int abc_slide_in_top = 2130771975;
    public static final int abc_slide_out_bottom = 2130771976;
    public static final int abc_slide_out_top = 2130771977;
    public static final int abc_tooltip_enter = 2130771978;
    public static final int abc_tooltip_exit = 2130771979;
    public static final int anim_bottom_in = 2130771980;
    public static final int anim_bottom_out = 2130771981;
    /**
     * The run skips a number here: anim_bottom_out is 2130771981 and anim_left_in is 2130771983,
     * so the directional groups are not one step apart.
     */
    public static final int anim_left_in = 2130771983;
    public static final int anim_left_out = 2130771984;
    public static final int anim_right_in = 2130771986;
    public static final int anim_right_out = 2130771987;
    public static final int anim_top_in = 2130771989;
    public static final int anim_top_out = 2130771990;
    /**
     * Another jump, from 2130771990 to 2130771997; code must name the field it wants and never
     * step through ids by position.
     */
    public static final int h_fragment_enter = 2130771997;
    public static final int h_fragment_exit = 2130771998;
    public static final int h_fragment_pop_enter = 2130771999;
    public static final int h_fragment_pop_exit = 2130772000;
    public static final int no_anim = 2130772001;
    public static final int pop_exit_no_anim = 2130772002;
    public static final int slide_in_from_bottom = 2130772003;
    public static final int slide_in_from_top = 2130772004;
    public static final int slide_out_to_bottom = 2130772009;
    public static final int slide_out_to_top = 2130772010;
    public static final int ucrop_loader_circle_path = 2130772011;
    public static final int ucrop_loader_circle_scale = 2130772012;
    public static final int v_fragment_enter = 2130772014;
    public static final int v_fragment_exit = 2130772015;
    public static final int v_fragment_pop_enter = 2130772016;
    public static final int v_fragment_pop_exit = 2130772017;

    /**
     * Each field is a constant variable, so classes that read it copy the value when they are
     * built; changing a number here needs those classes rebuilt as well.
     */
    private R$anim() {
    }
}
