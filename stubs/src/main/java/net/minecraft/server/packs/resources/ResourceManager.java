// Stand-in for Minecraft's resource and data packs.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.Identifier;

/**
 * Static helpers that read JSON straight from the classpath, unlike Minecraft's ResourceManager,
 * which is an interface over the loaded resource and data packs.
 */
public final class ResourceManager {
    private ResourceManager() {
    }

    /** The JSON file at this classpath path, or null when there is none. */
    public static JsonObject read(String path) {
        try (InputStream in = ResourceManager.class.getClassLoader().getResourceAsStream(path)) {
            return in == null ? null : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Every data/<namespace>/<folder>/<path>.json on the classpath, by namespace:path. */
    public static Map<Identifier, JsonObject> listData(String folder) {
        Map<Identifier, JsonObject> found = new LinkedHashMap<>();
        try {
            for (URL root : Collections.list(ResourceManager.class.getClassLoader().getResources("data"))) {
                Path base = toPath(root);
                try (Stream<Path> files = Files.walk(base)) {
                    for (Path file : files.filter(f -> f.toString().endsWith(".json")).sorted().toList()) {
                        String[] parts = base.relativize(file).toString().replace('\\', '/').split("/", 2);
                        String prefix = folder + "/";
                        if (parts.length == 2 && parts[1].startsWith(prefix)) {
                            String path = parts[1].substring(prefix.length(), parts[1].length() - ".json".length());
                            found.put(Identifier.fromNamespaceAndPath(parts[0], path), read("data/" + parts[0] + "/" + parts[1]));
                        }
                    }
                }
            }
        } catch (IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return found;
    }

    private static Path toPath(URL root) throws IOException, java.net.URISyntaxException {
        URI uri = root.toURI();
        if (!"jar".equals(uri.getScheme())) {
            return Path.of(uri);
        }
        try {
            FileSystems.newFileSystem(uri, Map.of());
        } catch (FileSystemAlreadyExistsException ignored) {
            // opened by an earlier listing
        }
        return Path.of(uri);
    }
}
