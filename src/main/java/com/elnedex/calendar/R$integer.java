/*
 * Holds six named integer identifiers as compile-time constants in a final, non-instantiable
 * class; callers receive the literal values inlined when they are compiled.
 */
package com.elnedex.calendar;

public final class R$integer {
   public static final int abc_config_activityDefaultDur = 2131361792;
   public static final int abc_config_activityShortDur = 2131361793;
   public static final int cancel_button_image_alpha = 2131361798;
   public static final int config_tooltipAnimTime = 2131361799;
   public static final int status_bar_notification_info_maxnum = 2131361811;
   public static final int ucrop_progress_loading_anim_time = 2131361812;

   private R$integer() {
   }
}
