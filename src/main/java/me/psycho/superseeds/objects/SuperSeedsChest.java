/*
 * Holds a snapshot of one chest's planting settings, read from the plugin when the object is
 * built. The constructor copies the search range and every hoe, tool-wear, bone meal and crop
 * permission into primitive fields. After that the values change only through the setters, so
 * later changes to the plugin's settings for that chest are not seen here.
 */
package me.psycho.superseeds.objects;

import me.psycho.superseeds.SuperSeeds;

import org.bukkit.block.Chest;

public class SuperSeedsChest {
	
	private SuperSeeds _plugin;
	
	/**
	 * Horizontal reach and vertical reach of the planting search, as returned by the plugin for
	 * this chest.
	 */
	private int maxLength;
	private int maxHeight;
	
	/**
	 * Each flag mirrors one of the plugin's per-chest checks, such as whether hoes may till dirt
	 * or whether tools lose durability.
	 */
	private boolean useHoe;
	private boolean toolDamaging;
	private boolean allowBonemeal;
	private boolean allowWheat;
	private boolean allowCarrot;
	private boolean allowPotato;
	private boolean allowSugarCane;
	private boolean allowMelon;
	private boolean allowPumpkin;
	private boolean allowNetherWarts;
	private boolean allowCactus;
	
	/**
	 * Reads each setting once through the plugin and stores it via the matching setter, so the
	 * chest's own state is not consulted again afterwards.
	 */
	public SuperSeedsChest(SuperSeeds plugin, Chest chest) {
        _plugin = plugin;
        setMaxLength(_plugin.getMaxLength(chest));
        setMaxHeight(_plugin.getMaxHeight(chest));
        setUseHoe(_plugin.isHoeAllowed(chest));
        setToolDamaging(_plugin.isToolDamaging(chest));
        setAllowBonemeal(_plugin.isBoneMealAllowed(chest));
        setAllowWheat(_plugin.isWheatAllowed(chest));
        setAllowCarrot(_plugin.isCarrotAllowed(chest));
        setAllowPotato(_plugin.isPotatoAllowed(chest));
        setAllowSugarCane(_plugin.isSugarCaneAllowed(chest));
        setAllowMelon(_plugin.isMelonAllowed(chest));
        setAllowPumpkin(_plugin.isPumpkinAllowed(chest));
        setAllowNetherWarts(_plugin.isNetherWartsAllowed(chest));
        setAllowCactus(_plugin.isCactusAllowed(chest));
    }
	
	public int getMaxLength() {
		return this.maxLength;
	}
	
	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}
	
	public int getMaxHeight() {
		return this.maxHeight;
	}
	
	public void setMaxHeight(int maxHeight) {
		this.maxHeight = maxHeight;
	}
	
	public boolean isUseHoe() {
		return this.useHoe;
	}
	
	public void setUseHoe(boolean useHoe) {
		this.useHoe = useHoe;
	}
	
	public boolean isToolDamaging() {
		return this.toolDamaging;
	}
	
	public void setToolDamaging(boolean toolDamaging) {
		this.toolDamaging = toolDamaging;
	}
	
	public boolean isAllowBonemeal() {
		return this.allowBonemeal;
	}
	
	public void setAllowBonemeal(boolean allowBonemeal) {
		this.allowBonemeal = allowBonemeal;
	}
	
	public boolean isAllowWheat() {
		return this.allowWheat;
	}
	
	public void setAllowWheat(boolean allowWheat) {
		this.allowWheat = allowWheat;
	}
	
	public boolean isAllowCarrot() {
		return this.allowCarrot;
	}
	
	public void setAllowCarrot(boolean allowCarrot) {
		this.allowCarrot = allowCarrot;
	}
	
	public boolean isAllowPotato() {
		return this.allowPotato;
	}
	
	public void setAllowPotato(boolean allowPotato) {
		this.allowPotato = allowPotato;
	}
	
	public boolean isAllowSugarCane() {
		return this.allowSugarCane;
	}
	
	public void setAllowSugarCane(boolean allowSugarCane) {
		this.allowSugarCane = allowSugarCane;
	}
	
	public boolean isAllowMelon() {
		return this.allowMelon;
	}
	
	public void setAllowMelon(boolean allowMelon) {
		this.allowMelon = allowMelon;
	}
	
	public boolean isAllowPumpkin() {
		return this.allowPumpkin;
	}
	
	public void setAllowPumpkin(boolean allowPumpkin) {
		this.allowPumpkin = allowPumpkin;
	}
	
	public boolean isAllowNetherWarts() {
		return this.allowNetherWarts;
	}
	
	public void setAllowNetherWarts(boolean allowNetherWarts) {
		this.allowNetherWarts = allowNetherWarts;
	}
	
	public boolean isAllowCactus() {
		return this.allowCactus;
	}
	
	public void setAllowCactus(boolean allowCactus) {
		this.allowCactus = allowCactus;
	}

}
