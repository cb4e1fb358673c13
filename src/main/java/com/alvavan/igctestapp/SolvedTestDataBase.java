/*
 * Plain record of one submitted test: who submitted it, for which class, test and subject, and
 * where the solved file is stored. Public fields and an empty constructor let a mapper that sets
 * fields by name build and read it.
 */
package com.alvavan.igctestapp;

public class SolvedTestDataBase {
    public String StudentName;
    public String StudentID;
    public String StudentClass;
    public String SolvedTestURL;
    public String TestName;
    public String TestSubject;

    @Override
    public String toString() {
        return "SolvedTestDataBase{" +
                "StudentName='" + StudentName + '\'' +
                ", StudentID='" + StudentID + '\'' +
                ", StudentClass='" + StudentClass + '\'' +
                ", SolvedTestURL='" + SolvedTestURL + '\'' +
                ", TestName='" + TestName + '\'' +
                ", TestSubject='" + TestSubject +'\''+
                '}';
    }

    /**
     * Lets such a mapper create the object empty and then fill the fields.
     */
    public SolvedTestDataBase() { }

    /**
     * Parameters map in order: stdName to StudentName, ID to StudentID, cls to StudentClass, then
     * the URL, test name and subject.
     */
    public SolvedTestDataBase(String stdName, String ID, String cls, String SolvedTestURL,String TestName,String TestSubject) {
        this.StudentName = stdName;
        this.StudentID = ID;
        this.StudentClass = cls;
        this.SolvedTestURL = SolvedTestURL;
        this.TestName = TestName;
        this.TestSubject = TestSubject;

    }
}
