package br.com.rentano.frases.amor;

/**
 * One row of the language list: a flag drawable and the language name.
 */
class LanguageItem {
	private final int flag;
	private final String name;

	LanguageItem(int index, int flag, String description, String name) {

		this.flag = flag;
		this.name = name;
	}

	public int getFlag() {

		return flag;
	}

	public String getName() {

		return name;
	}
}
