/*
 * Registers the mod's four packet types on one Forge channel named eos:main. Each registration
 * takes the next id from a shared counter, so the ids are 0 to 3 in call order, and both sides
 * must run the same registrations in the same order for the ids to match. The two price packets
 * are bound to one direction each; the two block-setting packets are not bound.
 */
package com.mirotor.eos.network;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {

    /**
     * A peer whose protocol string differs from this one fails the equals checks and is rejected
     * by the channel.
     */
    private static final String PROTOCOL = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("eos", "main"),
            () -> PROTOCOL, PROTOCOL::equals, PROTOCOL::equals
    );

    /**
     * Counter behind nextId; a second init call would continue from 4 instead of starting at 0.
     */
    private static int id = 0;
    private static int nextId() { return id++; }

    public static void init() {
        CHANNEL.registerMessage(nextId(), SetTrackedItemPacket.class,
                SetTrackedItemPacket::encode, SetTrackedItemPacket::decode, SetTrackedItemPacket::handle);

        CHANNEL.registerMessage(nextId(), SetPriceFloorPacket.class,
                SetPriceFloorPacket::encode, SetPriceFloorPacket::decode, SetPriceFloorPacket::handle);

        CHANNEL.registerMessage(nextId(), PriceQueryC2SPacket.class,
                PriceQueryC2SPacket::encode, PriceQueryC2SPacket::decode, PriceQueryC2SPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_SERVER));

        CHANNEL.registerMessage(nextId(), PriceReplyS2CPacket.class,
                PriceReplyS2CPacket::encode, PriceReplyS2CPacket::decode, PriceReplyS2CPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT));
    }
}
