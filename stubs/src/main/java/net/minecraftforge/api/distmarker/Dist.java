// Stand-in for Forge 47's Dist, not Forge's code.
package net.minecraftforge.api.distmarker;

/**
 * Only CLIENT exists here; Forge also has DEDICATED_SERVER.
 */
public enum Dist { CLIENT }
