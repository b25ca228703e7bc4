/*
 * Builds a fixed list of JVM argument strings, stores it as the taskJvmArgs property of the object
 * this script's "ext" property returns, and returns the list. The assignment goes through Gradle's
 * dynamic-dispatch interceptor. The Groovy call sites it uses are created lazily, hooked into
 * instrumentation, and cached behind a soft reference that is rebuilt after collection.
 */
import groovy.lang.MetaClass;

import java.lang.ref.SoftReference;
import java.util.List;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.initialization.InitScript;
import org.gradle.internal.UncheckedException;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.classpath.declarations.GroovyDynamicDispatchInterceptors;
import org.gradle.internal.instrumentation.api.types.BytecodeInterceptorFilter;
import org.gradle.internal.scripts.ScriptOrigin;

public class ijtgttaskstate20_a2j4e6capdfl0z3a3ppt7c8ze extends InitScript implements ScriptOrigin {
  private static final String originalClassName = "_BuildScript_";
  private static final String contentHash = "29d7ce77474239d1108aac8bd34e6f1c";
  
  public String getOriginalClassName() { return originalClassName; }
  
  public String getContentHash() { return contentHash; }
  
  public ijtgttaskstate20_a2j4e6capdfl0z3a3ppt7c8ze() {
    // Builds the call-site cache early, so run's first call finds it ready.
    $getCallSiteArray();
  }
  
  public Object run() {
    CallSite[] callSites = $getCallSiteArray();
    List taskJvmArgs = ScriptBytecodeAdapter.createList(new Object[] { "-XX:TieredStopAtLevel=1", "-Dspring.output.ansi.enabled=always", "-Dcom.sun.management.jmxremote", "-Dspring.jmx.enabled=true", "-Dspring.liveBeansView.mbeanDomain", "-Dspring.application.admin.enabled=true", "-Dmanagement.endpoints.jmx.exposure.include=*", "-Dij.spring.boot.application.process=56ae3fb8-ddc7-428d-8f2c-3d9c3d76d3da" });
    try {
      // callSites[0] reads "ext" from this script, and the list is set on that object under the
      // name taskJvmArgs, passing through the interceptor instead of a plain property write.
      GroovyDynamicDispatchInterceptors.intercept_setProperty(taskJvmArgs, null, callSites[0].callGroovyObjectGetProperty(this), "taskJvmArgs", "ijtgttaskstate20_a2j4e6capdfl0z3a3ppt7c8ze", BytecodeInterceptorFilter.INSTRUMENTATION_ONLY);
    } catch (Throwable throwable) {
      // Any checked throwable from the dynamic call is rethrown as unchecked, since run declares
      // no checked exceptions.
      throw UncheckedException.throwAsUncheckedException(throwable);
    }
    return taskJvmArgs;
  }
  
  private static ClassInfo $staticClassInfo;
  
  public static transient boolean __$stMC;
  
  private static SoftReference $callSiteArray;
  
  protected MetaClass $getStaticMetaClass() {
    // Subclasses take the general metaclass path; only this exact class uses the cached ClassInfo.
    if (getClass() != ijtgttaskstate20_a2j4e6capdfl0z3a3ppt7c8ze.class)
      return ScriptBytecodeAdapter.initMetaClass(this); 
    ClassInfo classInfo = $staticClassInfo;
    if (classInfo == null)
      $staticClassInfo = classInfo = ClassInfo.getClassInfo(getClass()); 
    return classInfo.getMetaClass();
  }
  
  private static void $createCallSiteArray_1(String[] names) {
    // Index 0 here is the slot run reads as callSites[0].
    names[0] = "ext";
  }
  
  private static CallSiteArray $createCallSiteArray() {
    String[] names = new String[1];
    $createCallSiteArray_1(names);
    return new CallSiteArray(ijtgttaskstate20_a2j4e6capdfl0z3a3ppt7c8ze.class, names);
  }
  
  private static CallSite[] $getCallSiteArray() {
    CallSiteArray callSiteArray;
    // Rebuilds when the cache was never set or when the soft reference has been cleared under
    // memory pressure.
    if ($callSiteArray == null || (callSiteArray = (CallSiteArray)$callSiteArray.get()) == null) {
      callSiteArray = $createInstrumentedCallSiteArray();
      $callSiteArray = new SoftReference<CallSiteArray>(callSiteArray);
    } 
    return callSiteArray.array;
  }
  
  private static CallSiteArray $createInstrumentedCallSiteArray() {
    CallSiteArray callSiteArray = $createCallSiteArray();
    // Registers the new call sites with instrumentation before they are cached or first used.
    Instrumented.groovyCallSites(callSiteArray, BytecodeInterceptorFilter.INSTRUMENTATION_ONLY);
    return callSiteArray;
  }
}
