/*
 * Builds a throwaway in-process Gradle project in a new temp directory, prepares the init script
 * class on it, runs it, then prints each element of the taskJvmArgs extra property on its own
 * line. The script source and init(gradle, services) must be in place before run() is called.
 */
import java.nio.file.Files;

import org.gradle.api.internal.GradleInternal;
import org.gradle.api.plugins.ExtraPropertiesExtension;
import org.gradle.groovy.scripts.TextResourceScriptSource;
import org.gradle.internal.resource.StringTextResource;
import org.gradle.testfixtures.ProjectBuilder;

// Does Gradle's part for the init script on a real in-process build, then prints gradle.ext.taskJvmArgs.
public class Start {
  public static void main(String[] args) throws Exception {
    GradleInternal gradle = (GradleInternal) ProjectBuilder.builder()
        .withProjectDir(Files.createTempDirectory("build").toFile()).build().getGradle();
    ijtgttaskstate20_a2j4e6capdfl0z3a3ppt7c8ze script = new ijtgttaskstate20_a2j4e6capdfl0z3a3ppt7c8ze();
    script.setScriptSource(new TextResourceScriptSource(new StringTextResource("init script", "")));
    script.init(gradle, gradle.getServices());
    script.run();
    // get throws if run never set taskJvmArgs, and the cast needs the value to be iterable.
    for (Object arg : (Iterable<?>) gradle.getExtensions().getByType(ExtraPropertiesExtension.class).get("taskJvmArgs"))
      System.out.println(arg);
  }
}
