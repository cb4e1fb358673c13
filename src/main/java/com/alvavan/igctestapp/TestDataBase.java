/*
 * Plain record for one test: name, subject, start and expiry date strings, file URL and class,
 * kept in public fields.
 */
package com.alvavan.igctestapp;

public class TestDataBase {

    public String TestName;
    public String TestSubject;
    /**
     * The dates are plain strings; TestFirebaseAdapter parses the expiry with the pattern
     * d-M-yyyy.
     */
    public String TestStartDate;
    public String TestExpireDate;
    public String TestFileURl;
    public String TestClass;


    /**
     * A no-argument constructor lets Firebase's object mapping create instances and fill the
     * public fields when reading records.
     */
    public TestDataBase(){

    }

    /**
     * Prints every field in order, for example TestDataBase{TestName='Quiz1',
     * TestSubject='Physics', ...}.
     */
    @Override
    public String toString() {
        return "TestDataBase{" +
                "TestName='" + TestName + '\'' +
                ", TestSubject='" + TestSubject + '\'' +
                ", TestStartDate='" + TestStartDate + '\'' +
                ", TestExpireDate='" + TestExpireDate + '\'' +
                ", TestFileURl='" + TestFileURl + '\'' +
                ", TestClass='" + TestClass + '\'' +
                '}';
    }

    public TestDataBase(String testName, String testSubject, String testStartDate, String testExpireDate, String testFileURl, String testClass) {
        TestName = testName;
        TestSubject = testSubject;
        TestStartDate = testStartDate;
        TestExpireDate = testExpireDate;
        TestFileURl = testFileURl;
        TestClass = testClass;
    }




}
