package Raldeno;

/**
 * The languages of the text bundle; choosing one reloads the texts in it and shows the title.
 */
public final class LanguageScreen
  extends Menu
{
  public LanguageScreen()
  {
    super(null, names());
  }
  
  private static String[] names()
  {
    String[] names = new String[Application.texts.getLanguageCount()];
    for (int i = 0; i < names.length; i++) {
      names[i] = Application.texts.getLanguageName(i);
    }
    return names;
  }
  
  protected final void choose(int item)
  {
    Settings.language = item;
    Application.texts = TextBundle.load("/gameTexts.EEE", item);
    Application.showTitle();
  }
}
