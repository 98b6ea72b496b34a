package air.epaper.protec.Orbyt;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "air.epaper.protec.Orbyt";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "produccion";
  public static final int VERSION_CODE = 7200025;
  public static final String VERSION_NAME = "7.3.14";
  public static final boolean HAS_PUBLI = true;
}
