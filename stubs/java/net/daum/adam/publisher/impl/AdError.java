// Stand-in for the AdAM ad SDK's error type; nothing raises it here.
package net.daum.adam.publisher.impl;

public class AdError {}
