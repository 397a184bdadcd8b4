/*
 * Calls InvPulseClient.init only when Forge reports a client dist; on a dedicated server the
 * constructor does nothing.
 */
package com.lorvotix.invpulse;

import com.lorvotix.invpulse.client.InvPulseClient;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod("invpulse")
public final class InvPulse {

    public InvPulse() {
        if (FMLEnvironment.dist == Dist.CLIENT) {
            InvPulseClient.init();
        }
    }
}
