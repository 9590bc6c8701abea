package com.misato;

/**
 * All IDs here share the upper half 0x7f04; only the low 16 bits tell the animations apart.
 */
public final class R$anim {
	public final static int fade = 0x7f040000;

	public final static int hold = 0x7f040001;

	public final static int main_activity_enter_anim = 0x7f040002;

	public final static int slide_left_in = 0x7f040003;

	public final static int slide_left_out = 0x7f040004;

	public final static int slide_right_anim = 0x7f040005;

	public final static int slide_right_in = 0x7f040006;

	public final static int slide_right_out = 0x7f040007;

	public R$anim() {
	}
}
