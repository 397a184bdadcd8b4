// Stand-in for Forge 47's KeyConflictContext, not Forge's code.
package net.minecraftforge.client.settings;

/**
 * Only IN_GAME here; Forge also has UNIVERSAL and GUI.
 */
public enum KeyConflictContext { IN_GAME }
