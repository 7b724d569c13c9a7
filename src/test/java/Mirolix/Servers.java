package Mirolix;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;

import standin.StandInServer;

/**
 * Starts the stand-in server with the plug-in on a fresh data folder, whose config.yml is the
 * plug-in's own with each given pair of texts replaced.
 */
class Servers {

	static File dataFolder(String name) {
		return new File("target/test-plugins/" + name + "/VehicleParts");
	}

	/** Replaces the first match of a pattern in the data folder's config.yml on disk. */
	static void editConfig(String name, String pattern, String replacement) throws Exception {
		Path config = dataFolder(name).toPath().resolve("config.yml");
		String text = new String(Files.readAllBytes(config), StandardCharsets.UTF_8);
		// replaceFirst takes a regex, so "Wheel: \\d+" matches any price.
		Files.write(config, text.replaceFirst(pattern, replacement).getBytes(StandardCharsets.UTF_8));
	}

	static StandInServer start(String name, String... replacements) throws Exception {
		Path folder = dataFolder(name).toPath();
		if (Files.exists(folder)) {
			try (Stream<Path> paths = Files.walk(folder)) {
				// Reverse order deletes files before the folders that hold them, since File.delete
				// leaves a folder that is not empty.
				paths.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
			}
		}
		// Read from the working directory, so the tests must run from the project root.
		String config = new String(Files.readAllBytes(Paths.get("src/main/resources/config.yml")), StandardCharsets.UTF_8);
		for (int i = 0; i < replacements.length; i += 2) {
			// Each pair is literal text and every occurrence is replaced; a pair matching nothing
			// changes nothing, and an odd count throws.
			config = config.replace(replacements[i], replacements[i + 1]);
		}
		Files.createDirectories(folder);
		Files.write(folder.resolve("config.yml"), config.getBytes(StandardCharsets.UTF_8));
		// The server gets the parent folder, target/test-plugins/<name>.
		return new StandInServer(folder.toFile().getParentFile());
	}
}
