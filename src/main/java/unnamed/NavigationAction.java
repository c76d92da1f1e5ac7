/*
 * Navigation commands, each paired with a lowercase text value.
 */
package unnamed;

public enum NavigationAction
{
	NONE("none"),
	CLOSE("close"),
	BACK("back"),
	FORWARD("forward"),
	REFRESH("refresh");

	private String value;

	/**
	 * Case-insensitive lookup, so "Back" gives BACK. Null or unknown text returns null rather than
	 * throwing.
	 */
	public static NavigationAction fromValue(String text)
	{
		if (text != null)
		{
			NavigationAction[] actions;
			int count = (actions = values().clone()).length;

			for (int index = 0; index < count; ++index)
			{
				NavigationAction action;
				if (text.equalsIgnoreCase((action = actions[index]).value))
					return action;
			}
		}

		return null;
	}

	private NavigationAction(String value)
	{
		this.value = value;
	}

	public final String getValue()
	{
		return this.value;
	}
}
