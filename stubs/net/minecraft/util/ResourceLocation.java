// Stand-in for Minecraft's ResourceLocation.
package net.minecraft.util;

public class ResourceLocation {
    private final String resourceDomain;
    private final String resourcePath;

    /** "domain:path"; without a domain it is "minecraft". */
    public ResourceLocation(String resourceName) {
        this(resourceName.contains(":") ? resourceName.substring(0, resourceName.indexOf(':')) : "minecraft",
                resourceName.substring(resourceName.indexOf(':') + 1));
    }

    /**
     * Unlike Minecraft, which lowercases the domain and path, this stub keeps their case as given.
     */
    public ResourceLocation(String resourceDomainIn, String resourcePathIn) {
        resourceDomain = resourceDomainIn;
        resourcePath = resourcePathIn;
    }

    public String func_110624_b() {
        return resourceDomain;
    }

    public String func_110623_a() {
        return resourcePath;
    }
}
