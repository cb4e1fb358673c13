/*
 * Plain record of one student's name, programme, id and class, all held as strings in public
 * fields.
 */
package com.alvavan.igctestapp;

public class StudentDataBase {
    public String StudentName;
    public String StudentProg;
    public String StudentId;
    public String StudentClass;

    /**
     * Empty constructor for mappers that create the object first and then fill the fields by name.
     */
    public StudentDataBase() { }

    @Override
    public String toString() {
        return "StudentDataBase{" +
                "StudentName='" + StudentName + '\'' +
                ", StudentProg='" + StudentProg + '\'' +
                ", StudentId='" + StudentId + '\'' +
                ", StudentClass='" + StudentClass + '\'' +
                '}';
    }

    /**
     * The arguments go in the order name, programme, id, class, which is not the field order.
     */
    public StudentDataBase(String stdName, String prog, String id, String cls) {
        this.StudentName = stdName;
        this.StudentProg = prog;
        this.StudentId = id;
        this.StudentClass = cls;
    }
}
