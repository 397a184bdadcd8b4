// Stand-in for Forge 47's FMLEnvironment, not Forge's code: the stand-in is always the client.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public final class FMLEnvironment {
    /**
     * Fixed to CLIENT here; Forge sets it from the side that was launched.
     */
    public static final Dist dist = Dist.CLIENT;
}
