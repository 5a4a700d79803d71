// Stand-in for the host (Fabric).
package net.fabricmc.api;

public enum EnvType {
    CLIENT,
    SERVER
}
