// Stand-in for Forge's RegisterClientReloadListenersEvent: the host has no client resources to reload.
package net.minecraftforge.client.event;

public class RegisterClientReloadListenersEvent {}
