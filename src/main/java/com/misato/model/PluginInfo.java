/*
 * Plugin description whose four public fields start as empty strings instead of null.
 */
package com.misato.model;

public final class PluginInfo {
    public String name;
    public String version;
    public String author;
    public String website;

    public PluginInfo() {
        this.name = "";
        this.version = "";
        this.author = "";
        this.website = "";
    }
}
