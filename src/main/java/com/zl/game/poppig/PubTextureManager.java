/*
 * Loads every PNG the layers draw into static fields that the layers read directly, so of_init
 * must run before any layer is built. PubWiEngineActivity calls it in onCreate, ahead of
 * createLayer. A few fields load a drawable with another name, such as bg_select, bg_game and the
 * stage buttons. Both picture arrays share one empty-cell texture at index 0.
 */
package com.zl.game.poppig;

import com.wiyun.engine.opengl.Texture2D;
import com.zl.game.popgemstone.R;

/**
 * Textures shared by the layers, loaded once the Director has its context. pictures and
 * pictures_selected are indexed by cell colour; index 0 is the empty cell.
 */
public class PubTextureManager {
	/**
	 * All of these are set by of_init, and each call replaces them with newly made textures.
	 */
	public static Texture2D
		background_splash, background_start, bg_start_title,
		button_play, button_play_label, button_share, button_share_label, button_exit, button_exit_label,
		bg_select, bg_tool_select, bg_game, background_stage, stage_label,
		button_stage1, button_stage2, button_stage3,
		button_stage1_label, button_stage2_label, button_stage3_label,
		button_timer_mode, button_timer_mode_label, button_stage_mode, button_stage_mode_label,
		button_music, button_music_disabled, button_sound, button_sound_disabled, button_home,
		label_pass_level, label_combo_1, label_combo_2, label_combo_3, label_combo_4,
		label_effect_nextlevel, label_effect_lose, number, panel_up, top_target_bg,
		pause, play, seekbar_black, seekbar_yellow,
		particle_stars1, particle_explode, particle_fireup1;

	/**
	 * Six entries each, so only cell colours 1 to 5 can be drawn; colorcount in GameStateManager
	 * has to stay at 5 or below.
	 */
	public static Texture2D[] pictures, pictures_selected;

	public static void of_init() {
		background_splash = Texture2D.makePNG(R.drawable.background_splash);
		background_start = Texture2D.makePNG(R.drawable.background_start);
		bg_start_title = Texture2D.makePNG(R.drawable.bg_start_title);
		button_play = Texture2D.makePNG(R.drawable.button_play);
		button_play_label = Texture2D.makePNG(R.drawable.button_play_label);
		button_share = Texture2D.makePNG(R.drawable.button_share);
		button_share_label = Texture2D.makePNG(R.drawable.button_share_label);
		button_exit = Texture2D.makePNG(R.drawable.button_exit);
		button_exit_label = Texture2D.makePNG(R.drawable.button_exit_label);
		bg_select = Texture2D.makePNG(R.drawable.background_select);
		bg_tool_select = Texture2D.makePNG(R.drawable.bg_tool_select);
		bg_game = Texture2D.makePNG(R.drawable.background_main);
		background_stage = Texture2D.makePNG(R.drawable.background_stage);
		stage_label = Texture2D.makePNG(R.drawable.stage_label);
		// Stage buttons 1 to 3 load the easy, medium and hard drawables.
		button_stage1 = Texture2D.makePNG(R.drawable.stage_easy);
		button_stage2 = Texture2D.makePNG(R.drawable.stage_medium);
		button_stage3 = Texture2D.makePNG(R.drawable.stage_hard);
		button_stage1_label = Texture2D.makePNG(R.drawable.stage_easy_label);
		button_stage2_label = Texture2D.makePNG(R.drawable.stage_medium_label);
		button_stage3_label = Texture2D.makePNG(R.drawable.stage_hard_label);
		button_timer_mode = Texture2D.makePNG(R.drawable.button_timer_mode);
		button_timer_mode_label = Texture2D.makePNG(R.drawable.button_timer_mode_label);
		button_stage_mode = Texture2D.makePNG(R.drawable.button_stage_mode);
		button_stage_mode_label = Texture2D.makePNG(R.drawable.button_stage_mode_label);
		button_music = Texture2D.makePNG(R.drawable.button_music);
		button_music_disabled = Texture2D.makePNG(R.drawable.button_music_disabled);
		button_sound = Texture2D.makePNG(R.drawable.button_sound);
		button_sound_disabled = Texture2D.makePNG(R.drawable.button_sound_disabled);
		button_home = Texture2D.makePNG(R.drawable.button_home);
		label_pass_level = Texture2D.makePNG(R.drawable.label_pass_level);
		label_combo_1 = Texture2D.makePNG(R.drawable.label_combo_1);
		label_combo_2 = Texture2D.makePNG(R.drawable.label_combo_2);
		label_combo_3 = Texture2D.makePNG(R.drawable.label_combo_3);
		label_combo_4 = Texture2D.makePNG(R.drawable.label_combo_4);
		label_effect_nextlevel = Texture2D.makePNG(R.drawable.label_effect_nextlevel);
		label_effect_lose = Texture2D.makePNG(R.drawable.label_effect_lose);
		number = Texture2D.makePNG(R.drawable.number);
		panel_up = Texture2D.makePNG(R.drawable.panel_up);
		top_target_bg = Texture2D.makePNG(R.drawable.top_target_bg);
		pause = Texture2D.makePNG(R.drawable.pause);
		play = Texture2D.makePNG(R.drawable.play);
		seekbar_black = Texture2D.makePNG(R.drawable.seekbar_black);
		seekbar_yellow = Texture2D.makePNG(R.drawable.seekbar_yellow);
		particle_stars1 = Texture2D.makePNG(R.drawable.particle_stars1);
		particle_explode = Texture2D.makePNG(R.drawable.particle_explode);
		particle_fireup1 = Texture2D.makePNG(R.drawable.particle_fireup1);
		// One pic_none texture fills index 0 of both arrays, so an empty cell looks the same
		// selected or not.
		Texture2D none = Texture2D.makePNG(R.drawable.pic_none);
		pictures = new Texture2D[] { none,
				Texture2D.makePNG(R.drawable.s1), Texture2D.makePNG(R.drawable.s2), Texture2D.makePNG(R.drawable.s3),
				Texture2D.makePNG(R.drawable.s4), Texture2D.makePNG(R.drawable.s5) };
		// Entry n here is the selected look of pictures[n].
		pictures_selected = new Texture2D[] { none,
				Texture2D.makePNG(R.drawable.sk1), Texture2D.makePNG(R.drawable.sk2), Texture2D.makePNG(R.drawable.sk3),
				Texture2D.makePNG(R.drawable.sk4), Texture2D.makePNG(R.drawable.sk5) };
	}
}
