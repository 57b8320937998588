// Stand-in for the game server's API: settings under dotted paths, with defaults, saved as YAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    Map<String, Object> root = new LinkedHashMap<>();
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private boolean copyDefaults;

    public Options options() {
        return new Options();
    }

    public class Options {
        public Options copyDefaults(boolean value) {
            copyDefaults = value;
            return this;
        }
    }

    public void addDefault(String path, Object value) {
        defaults.put(path, value);
    }

    public String getString(String path) {
        Object value = get(path);
        if (value == null)
            value = defaults.get(path);
        return value == null ? null : value.toString();
    }

    // With copyDefaults, the defaults missing from the file are written beside the values in it.
    @SuppressWarnings("unchecked")
    public void save(File file) throws IOException {
        for (String path : defaults.keySet())
            if (copyDefaults && get(path) == null) {
                Map<String, Object> map = root;
                String[] keys = path.split("\\.");
                for (int i = 0; i < keys.length - 1; i++)
                    map = (Map<String, Object>) map.computeIfAbsent(keys[i], k -> new LinkedHashMap<>());
                map.put(keys[keys.length - 1], defaults.get(path));
            }
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        // Bukkit's save first creates missing parent folders; this Files.write needs the folder to
        // exist already.
        Files.write(file.toPath(), new Yaml(options).dump(root).getBytes(StandardCharsets.UTF_8));
    }

    private Object get(String path) {
        Object value = root;
        for (String key : path.split("\\."))
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        return value;
    }
}
