package de.ralvavik.testBalloon.framework.shared

/** The framework library's base of test suites. */
abstract class AbstractTestSuite
