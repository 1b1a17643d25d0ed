/*
 * Holds the game's texture regions, animations, sounds and music as static fields that other code
 * reads directly. loadSplash opens the splash atlas. load cuts many regions out of the game atlas
 * and opens the audio files, so these fields stay null until those calls run. reload and dispose
 * act on both atlases, so they need both loadSplash and load to have run first. playSound checks
 * GameSave.soundOn before playing, while playAmbience and forcePlayMusic play without that check.
 */
package com.pelrario.stickmanarchers;

import com.pelrario.framework.Music;
import com.pelrario.framework.Sound;
import com.pelrario.framework.graphics.Animation;
import com.pelrario.framework.graphics.Texture;
import com.pelrario.framework.graphics.TextureRegion;
import com.pelrario.engine.core.GameActivity;

public class GameAssets {
	
	public static Animation bigEffectAnim;
	public static TextureRegion menuBackground;
	public static TextureRegion[] buttonLabels;
	public static TextureRegion titleBanner;
	public static TextureRegion soundOnIcon;
	public static TextureRegion soundOffIcon;
	public static TextureRegion backButton;
	public static TextureRegion iconSlot1;
	public static TextureRegion iconSlot2;
	public static TextureRegion iconSlot3;
	public static TextureRegion iconSlot4;
	public static TextureRegion iconSlot5;
	public static TextureRegion iconSlot6;
	public static TextureRegion iconSlot7;
	public static TextureRegion iconSlot8;
	public static TextureRegion iconSlot9;
	public static TextureRegion iconSlot10;
	public static TextureRegion iconSlot11;
	public static TextureRegion iconSlot12;
	public static TextureRegion buttonLarge;
	public static TextureRegion buttonSmall;
	public static TextureRegion buttonLargeHover;
	public static TextureRegion buttonSmallHover;
	public static TextureRegion[] digitSmall;
	public static TextureRegion[] digitSmallAlt;
	public static TextureRegion[] digitLarge;
	public static Texture splashAtlas;
	public static TextureRegion[] dotMarkers;
	public static Animation dotAnimReversed;
	public static Animation dotAnim;
	public static TextureRegion dotPlain;		
	public static Music ambienceMusic;
	public static Sound keyPressedSound;
	public static Sound retainBowSound;
	public static Sound arrowShootSound;
	public static Sound stabSoundA;
	public static Sound stabSoundB;
	public static Sound keyPressedSoundB;
	public static Sound keyPressedSoundC;
	public static Texture gameAtlas;
	public static TextureRegion splashImage;
	public static TextureRegion bigBanner;
	public static TextureRegion[] bigPanels;
	public static TextureRegion sideTabTop;
	public static TextureRegion sideTabBottom;
	public static TextureRegion squareButtonTop;
	public static TextureRegion squareButtonBottom;
	public static TextureRegion wideButtonTop;
	public static TextureRegion wideButtonBottom;
	public static TextureRegion[] thumbnailsTop;
	public static TextureRegion[] thumbnailsBottom;
	public static Animation thumbnailAnimTop;
	public static Animation thumbnailAnimBottom;
	public static TextureRegion[] levelCellsTop;
	public static TextureRegion[] levelCellsBottom;
	public static Animation levelCellAnimTop;
	public static Animation levelCellAnimBottom;
	public static TextureRegion[] starCellsTop;
	public static TextureRegion[] starCellsBottom;
	public static Animation starCellAnimTop;
	public static Animation starCellAnimBottom;
	public static TextureRegion[] bannerFrames;
	public static Animation bannerAnim;
	public static TextureRegion[] effectFrames;
	
	/**
	 * Calls reload on both atlases; either field still null makes this throw NullPointerException.
	 */
	public static void reload() {
		gameAtlas.reload();
		splashAtlas.reload();
	}
	
	/**
	 * The single splash region covers the whole 800 by 480 image from origin 0,0.
	 */
	public static void loadSplash(GameActivity game) {
		splashAtlas = new Texture(game, "atlasSplashScreen800x480.png");
		splashImage = new TextureRegion(splashAtlas, 0, 0, 800, 480);			
	}
	
	public static void playMusic(Music music) {
		if (GameSave.soundOn) {
		}
	}
	
	public static void playSound(Sound sound) {
		// Sounds play at full volume, and only while GameSave.soundOn is true.
		if (GameSave.soundOn) {
			sound.play(1);
		}
	}
	
	/**
	 * Plays even when GameSave.soundOn is false, unlike playSound; ambienceMusic must have been
	 * set by loadSounds.
	 */
	public static void playAmbience() {
		ambienceMusic.play();
	}
	
	/**
	 * Builds the game atlas regions first and then the audio; the splash atlas is not touched here
	 * and comes from loadSplash.
	 */
	public static void load(GameActivity game) {
		loadGameAtlas(game);
		loadSounds(game);
	}	
	
	/**
	 * Plays whatever Music it is given, without checking GameSave.soundOn.
	 */
	public static void forcePlayMusic(Music music) {
		music.play();
	}
	
	/**
	 * Requires load and loadSplash to have run.
	 */
	public static void dispose() {
		gameAtlas.dispose();
		splashAtlas.dispose();
		ambienceMusic.dispose();
		keyPressedSound.dispose();
		retainBowSound.dispose();
		arrowShootSound.dispose();
		stabSoundA.dispose();
		stabSoundB.dispose();			
		keyPressedSoundB.dispose();
		keyPressedSoundC.dispose();			
	}
	
	/**
	 * Regions are cut from a grid with one-pixel gaps, so a cell 96 high repeats every 97 pixels,
	 * one 24 high every 25, and one 48 high every 49.
	 */
	public static void loadGameAtlas(GameActivity game) {
		gameAtlas = new Texture(game, "atlasGameScreen800x480.png");
		bigBanner = new TextureRegion(gameAtlas, 1147, 146, 400, 208);
		// Each region at y 0 has a matching copy 485 pixels lower, so sideTabTop is at y 0 and
		// sideTabBottom at y 485.
		sideTabTop = new TextureRegion(gameAtlas, 161, 0, 32, 96);
		sideTabBottom = new TextureRegion(gameAtlas, 161, 485, 32, 96);
		squareButtonTop = new TextureRegion(gameAtlas, 194, 0, 32, 32);
		squareButtonBottom = new TextureRegion(gameAtlas, 194, 485, 32, 32);
		wideButtonTop = new TextureRegion(gameAtlas, 227, 0, 64, 32);
		wideButtonBottom = new TextureRegion(gameAtlas, 227, 485, 64, 32);		
		
		// Array sizes must match the loop bounds below: five entries for thumbnails and banners,
		// four for level and star cells, eight for panels.
		bigPanels = new TextureRegion[8];
		thumbnailsTop = new TextureRegion[5];
		thumbnailsBottom = new TextureRegion[5];
		levelCellsTop = new TextureRegion[4];
		levelCellsBottom = new TextureRegion[4];
		starCellsTop = new TextureRegion[4];
		starCellsBottom = new TextureRegion[4];
		bannerFrames = new TextureRegion[5];
		
		// One loop fills the five-entry arrays and, for i below 4, the four-entry ones; i = 2 puts
		// the thumbnails at y 194 and 679 and the banner frame at x 514.
		for (int i = 0; i < 5; i++) {
			thumbnailsTop[i] = new TextureRegion(gameAtlas, 0, i * 97, 160, 96);
			thumbnailsBottom[i] = new TextureRegion(gameAtlas, 0, i * 97 + 485, 160, 96);
			bannerFrames[i] = new TextureRegion(gameAtlas, i * 257, 970, 256, 48);
			if (i < 4) {
				// Panels step 363 across from x 501, so i = 0 to 3 lands at 501, 864, 1227 and
				// 1590; indexes 4 to 7 repeat those x positions at y 599.
				bigPanels[i] = new TextureRegion(gameAtlas, i * 363 + 500 + 1, 356, 360, 240);
				bigPanels[i + 4] = new TextureRegion(gameAtlas, i * 363 + 500 + 1, 599, 360, 240);
				// Level and star cells start one row lower, at y 97, so i = 3 sits at y 388 on top
				// and 873 below.
				levelCellsTop[i] = new TextureRegion(gameAtlas, 161, i * 97 + 97, 160, 96);
				levelCellsBottom[i] = new TextureRegion(gameAtlas, 161, i * 97 + 582, 160, 96);
				starCellsTop[i] = new TextureRegion(gameAtlas, 322, i * 97 + 97, 160, 96);
				starCellsBottom[i] = new TextureRegion(gameAtlas, 322, i * 97 + 582, 160, 96);
			}
		}
		// These two animations use only the first three of the five thumbnails, while the cell,
		// star and banner animations take their whole arrays.
		thumbnailAnimTop = new Animation(0.15f, thumbnailsTop[0], thumbnailsTop[1], thumbnailsTop[2]);
		thumbnailAnimBottom = new Animation(0.15f, thumbnailsBottom[0], thumbnailsBottom[1], thumbnailsBottom[2]);
		levelCellAnimTop = new Animation(0.1f, levelCellsTop);
		levelCellAnimBottom = new Animation(0.1f, levelCellsBottom);
		starCellAnimTop = new Animation(0.1f, starCellsTop);
		starCellAnimBottom = new Animation(0.1f, starCellsBottom);
		bannerAnim = new Animation(0.07f, bannerFrames);
		
		effectFrames = new TextureRegion[6];
		// Six 256 by 256 effect frames run along y 1019 every 257 pixels, from x 0 to x 1285.
		for (int i = 0; i < 6; i++) {			
			effectFrames[i] = new TextureRegion(gameAtlas, 0 + i * 257, 1019, 256, 256);
		}
		bigEffectAnim = new Animation(0.07f, effectFrames);
		
		menuBackground = new TextureRegion(gameAtlas, 1542, 841, 480, 288);
		buttonLabels = new TextureRegion[3];
		// Three labels are stacked 25 apart from y 269, at 269, 294 and 319.
		for (int i = 0; i < 3; i++) {
			buttonLabels[i] = new TextureRegion(gameAtlas, 970, i * 25 + 269, 176, 24);
		}
		titleBanner = new TextureRegion(gameAtlas, 490, 0, 64, 16);
		soundOnIcon = new TextureRegion(gameAtlas, 556, 1, 16, 16);	
		soundOffIcon = new TextureRegion(gameAtlas, 575, 1, 16, 16);	
		backButton = new TextureRegion(gameAtlas, 662, 0, 32, 48);
		
		// The first nine icons share row y 0 and step 97 from x 1147; slots 10 to 12 reuse columns
		// 6 to 8 on row y 97, so slot 10 is at x 1729.
		iconSlot1 = new TextureRegion(gameAtlas, 1147, 0, 96, 96);
		iconSlot2 = new TextureRegion(gameAtlas, 1147 + 97, 0, 96, 96);
		iconSlot3 = new TextureRegion(gameAtlas, 1147 + 97 * 2, 0, 96, 96);
		iconSlot4 = new TextureRegion(gameAtlas, 1147 + 97 * 3, 0, 96, 96);
		iconSlot5 = new TextureRegion(gameAtlas, 1147 + 97 * 4, 0, 96, 96);
		iconSlot6 = new TextureRegion(gameAtlas, 1147 + 97 * 5, 0, 96, 96);
		iconSlot7 = new TextureRegion(gameAtlas, 1147 + 97 * 6, 0, 96, 96);
		iconSlot8 = new TextureRegion(gameAtlas, 1147 + 97 * 7, 0, 96, 96);
		iconSlot9 = new TextureRegion(gameAtlas, 1147 + 97 * 8, 0, 96, 96);
		iconSlot10 = new TextureRegion(gameAtlas, 1147 + 97 * 6, 97, 96, 96);
		iconSlot11 = new TextureRegion(gameAtlas, 1147 + 97 * 7, 97, 96, 96);
		iconSlot12 = new TextureRegion(gameAtlas, 1147 + 97 * 8, 97, 96, 96);
		
		// The large and small buttons sit side by side from x 945, the small one at 1058; their
		// hover copies are one row lower, at y 25.
		buttonLarge = new TextureRegion(gameAtlas, 421 + 524, 0, 112, 24);
		buttonSmall = new TextureRegion(gameAtlas, 421 + 524 + 113, 0, 88, 24);
		buttonLargeHover = new TextureRegion(gameAtlas, 421 + 524, 25, 112, 24);
		buttonSmallHover = new TextureRegion(gameAtlas, 421 + 524 + 113, 25, 88, 24);
		
		digitSmall = new TextureRegion[10];
		digitSmallAlt = new TextureRegion[10];
		digitLarge = new TextureRegion[10];
		// Entry i of each digit array is cut at a fixed step: small ones from x 695 every 25, the
		// alternate set one row lower at y 25, and large ones from x 1147 every 49, so
		// digitLarge[2] is at x 1245.
		for (int i = 0; i < 10; i++) {
			digitSmall[i] = new TextureRegion(gameAtlas, 421 + 274 + i * 25, 0, 24, 24);
			digitSmallAlt[i] = new TextureRegion(gameAtlas, 421 + 274 + i * 25, 25, 24, 24);
			digitLarge[i] = new TextureRegion(gameAtlas, 421 + 726 + i * 49, 97, 48, 48);
		}
		dotMarkers = new TextureRegion[10];
		for (int i = 0; i < 10; i++) {
			// Ten 8 by 8 markers step 11 from x 487, so dotMarkers[9] is at x 586.
			dotMarkers[i] = new TextureRegion(gameAtlas, 51 + 436 + i * 11, 20, 8, 8);
		}
		dotAnim = new Animation(0.030000001f, dotMarkers);
		// Uses the same frames as dotAnim with the same first argument, listed from 9 down to 0.
		dotAnimReversed = new Animation(0.030000001f, dotMarkers[9], dotMarkers[8], dotMarkers[7], dotMarkers[6], dotMarkers[5], dotMarkers[4], dotMarkers[3], dotMarkers[2], dotMarkers[1], dotMarkers[0]);
		dotPlain = new TextureRegion(gameAtlas, 51 + 557, 1, 8, 8);
	}
	
	/**
	 * Several fields share one file: keyPressed.ogg is opened three times and stab1.ogg twice,
	 * each with its own newSound call, and dispose releases each field separately.
	 */
	public static void loadSounds(GameActivity game) {
		ambienceMusic = game.getAudio().newMusic("forestAmbience1.ogg");
		// Looping is set at creation, so playAmbience never has to restart the track.
		ambienceMusic.setLooping(true);
		ambienceMusic.setVolume(1f);
		keyPressedSound = game.getAudio().newSound("keyPressed.ogg");
		retainBowSound = game.getAudio().newSound("retainBow.ogg");
		arrowShootSound = game.getAudio().newSound("arrowShoot.ogg");
		stabSoundA = game.getAudio().newSound("stab1.ogg");
		stabSoundB = game.getAudio().newSound("stab1.ogg");			
		keyPressedSoundB = game.getAudio().newSound("keyPressed.ogg");
		keyPressedSoundC = game.getAudio().newSound("keyPressed.ogg");			
	}
}
