/*
 * Checks the init script class against a real Gradle instance from ProjectBuilder. initScript
 * prepares it as Gradle would, the test calls run(), and taskJvmArgs reads back the extra property
 * left on gradle. One test checks the stored value and what run returns; the other clears a cached
 * static field first.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.File;
import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.util.List;

import org.gradle.api.internal.GradleInternal;
import org.gradle.api.plugins.ExtraPropertiesExtension;
import org.gradle.groovy.scripts.TextResourceScriptSource;
import org.gradle.internal.resource.StringTextResource;
import org.gradle.testfixtures.ProjectBuilder;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class InitScriptTest {
  /**
   * assertEquals uses List equality, so the stored value must hold exactly these strings in this
   * order.
   */
  static final List<String> ARGS = List.of("-XX:TieredStopAtLevel=1", "-Dspring.output.ansi.enabled=always",
      "-Dcom.sun.management.jmxremote", "-Dspring.jmx.enabled=true", "-Dspring.liveBeansView.mbeanDomain",
      "-Dspring.application.admin.enabled=true", "-Dmanagement.endpoints.jmx.exposure.include=*",
      "-Dij.spring.boot.application.process=56ae3fb8-ddc7-428d-8f2c-3d9c3d76d3da");

  @TempDir File dir;
  /**
   * Set only by initScript, so taskJvmArgs works only after initScript has been called.
   */
  GradleInternal gradle;

  // Does Gradle's part: a real build, a script source, then init(gradle, services).
  ijtgttaskstate20_a2j4e6capdfl0z3a3ppt7c8ze initScript() {
    gradle = (GradleInternal) ProjectBuilder.builder().withProjectDir(dir).build().getGradle();
    ijtgttaskstate20_a2j4e6capdfl0z3a3ppt7c8ze script = new ijtgttaskstate20_a2j4e6capdfl0z3a3ppt7c8ze();
    script.setScriptSource(new TextResourceScriptSource(new StringTextResource("init script", "")));
    script.init(gradle, gradle.getServices());
    return script;
  }

  Object taskJvmArgs() {
    return gradle.getExtensions().getByType(ExtraPropertiesExtension.class).get("taskJvmArgs");
  }

  @Test
  void runSetsTaskJvmArgsOnGradle() {
    Object returned = initScript().run();
    assertEquals(ARGS, taskJvmArgs());
    // The stored property must be the very object run returned, not just an equal copy.
    assertSame(returned, taskJvmArgs());
  }

  @Test
  void runRebuildsClearedCallSiteCache() throws Exception {
    ijtgttaskstate20_a2j4e6capdfl0z3a3ppt7c8ze script = initScript();
    Field cache = script.getClass().getDeclaredField("$callSiteArray");
    cache.setAccessible(true);
    ((SoftReference<?>) cache.get(null)).clear();
    script.run();
    assertEquals(ARGS, taskJvmArgs());
  }
}
