/*
 * Carries the score from updateScore to the handler inside a message.
 */
package org.cocos2dx.cpp;

public class GameServicesArg {
	public int score = 0;
	GameServicesArg() {}
}
