/*
 * One cell of a singly linked list of ints; next stays null at the last cell.
 */
package obbeBex;

public class Node
{
        public Node next=null;
        public int data;

        public Node(int data)
        {
                this.data=data;
        }

        public int getData()
        {
                return data;
        }

        public void setData(int data)
        {
                this.data=data;
        }
}
