/*
 * Holds integer identifiers for animation and interpolator resources, one public static field per
 * resource, so code can name an animation by field instead of a literal number. The class has no
 * logic; it only groups the values and prevents creating instances.
 */
package com.bytedance.gromore;

/**
 * Final with only static members, the class acts as a namespace; the $ is simply part of this
 * top-level class's name.
 */
public final class R$anim {
    /**
     * The fields are not final, so any code that can reach them may reassign them at runtime, and
     * the compiler cannot inline their values into callers as it would for compile-time constants.
     */
    public static int abc_fade_in = 0x7f010000;
    public static int abc_fade_out = 0x7f010001;
    public static int abc_grow_fade_in_from_bottom = 0x7f010002;
    public static int abc_popup_enter = 0x7f010003;
    public static int abc_popup_exit = 0x7f010004;
    public static int abc_shrink_fade_out_from_bottom = 0x7f010005;
    public static int abc_slide_in_bottom = 0x7f010006;
    public static int abc_slide_in_top = 0x7f010007;
    public static int abc_slide_out_bottom = 0x7f010008;
    public static int abc_slide_out_top = 0x7f010009;
    public static int abc_tooltip_enter = 0x7f01000a;
    public static int abc_tooltip_exit = 0x7f01000b;
    /**
     * Values rise in declaration order but are not consecutive: after 0x7f01000b the next is
     * 0x7f010018, so one identifier must not be computed from another by adding an offset.
     */
    public static int bullet_bottom_dialog_enter = 0x7f010018;
    public static int bullet_bottom_dialog_exit = 0x7f010019;
    public static int cj_pay_activity_add_in_animation = 0x7f01001a;
    public static int cj_pay_activity_fade_in_animation = 0x7f01001b;
    public static int cj_pay_activity_fade_out_animation = 0x7f01001c;
    public static int cj_pay_activity_remove_out_animation = 0x7f01001d;
    public static int cj_pay_expo_easeout_interpolator = 0x7f01001e;
    public static int cj_pay_fragment_down_out_animation = 0x7f01001f;
    public static int cj_pay_fragment_up_in_animation = 0x7f010020;
    public static int cj_pay_quadratic_easein_interpolator = 0x7f010021;
    public static int cj_pay_slide_in_from_bottom_with_bezier = 0x7f010022;
    public static int cj_pay_slide_out_to_bottom_with_bezier = 0x7f010023;
    public static int cj_pay_slide_right_in = 0x7f010024;
    public static int ec_alpha_in = 0x7f010035;
    public static int ec_alpha_out = 0x7f010036;
    public static int ec_base_enter = 0x7f010037;
    public static int ec_base_exit = 0x7f010038;
    public static int ec_bottom_in = 0x7f010039;
    public static int ec_bottom_out = 0x7f01003a;
    public static int ec_commerce_activity_in = 0x7f01003b;
    public static int ec_commerce_activity_out = 0x7f01003c;
    public static int ec_commerce_pre_out = 0x7f01003d;
    public static int ec_pop_bottom_in = 0x7f01003e;
    public static int ec_pop_bottom_out = 0x7f01003f;
    public static int ec_pop_slide_in = 0x7f010040;
    public static int ec_pop_slide_out = 0x7f010041;
    public static int ec_slide_in = 0x7f010042;
    public static int ec_slide_out = 0x7f010043;
    public static int ec_zoom_in = 0x7f010044;
    public static int ec_zoom_out = 0x7f010045;
    public static int shopping_popup_fade_in = 0x7f01006e;
    public static int shopping_popup_fade_out = 0x7f01006f;
    public static int tt_text_animation_x_in = 0x7f010075;
    public static int tt_text_animation_y_in = 0x7f010076;
    public static int tt_text_animation_y_out = 0x7f010077;

    /**
     * Private, so no other code can create an instance of this all-static class.
     */
    private R$anim() {
    }
}
