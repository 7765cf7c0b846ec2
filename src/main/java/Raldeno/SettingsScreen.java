/*
 * Shows sound and vibration toggles, plus a language item only when Application.multilanguage is
 * set. Choosing a toggle flips the setting and gives feedback; the right soft key returns to the
 * main menu.
 */
package Raldeno;

/**
 * Sound and vibration on or off, and the language where the JAD enables it.
 */
public final class SettingsScreen
  extends Menu
{
  public SettingsScreen()
  {
    // The items array is sized here and filled by label(); the third slot exists only with
    // multilanguage.
    super(Application.texts.get("ID_SETTINGS"), new String[Application.multilanguage ? 3 : 2]);
    label();
  }
  
  private void label()
  {
    items[0] = onOff("ID_SOUND", Settings.sound);
    items[1] = onOff("ID_VIBRATION", Settings.vibration);
    if (items.length > 2) {
      items[2] = Application.texts.get("ID_LANGUAGE");
    }
  }
  
  private static String onOff(String key, boolean on)
  {
    return Application.texts.get(key) + ": " + Application.texts.get(on ? "ID_ON" : "ID_OFF");
  }
  
  protected final void choose(int item)
  {
    if (item == 0)
    {
      Settings.sound = !Settings.sound;
      Settings.apply();
      Application.playMusic("/skiJump.mid");
    }
    else if (item == 1)
    {
      Settings.vibration = !Settings.vibration;
      Application.vibrate(300);
    }
    else
    {
      Application.getScreens().setScreen(new LanguageScreen());
    }
    // Labels are rebuilt after every choice so the on/off text matches the settings; nothing here
    // saves them.
    label();
  }
  
  protected final void back()
  {
    Application.getScreens().setScreen(new MainMenu());
  }
}
