/*
 * A singly linked list of int values with a movable cursor. Head and Tail bound the chain and
 * length counts the nodes. Pointer marks the node before the current one, so cursor() yields Head
 * when Pointer is null and Pointer.next otherwise. Positions are 1-based through findIndex, which
 * the removal methods and insertTail use to locate nodes. The search helpers findIndex, findTail,
 * findNode and findcode all leave their walk in Pointer, so calling any of them changes the cursor
 * as a side effect.
 */
package obbeBex;

import java.util.NoSuchElementException;

public class List
{
        public Node Head=null;
        public Node Tail=null;
        /**
         * Cursor anchor: null means the current node is Head, otherwise the current node is
         * Pointer.next.
         */
        public Node Pointer=null;        
        /**
         * Must equal the number of linked nodes, since isEnd, nextNode, the removals and the
         * search loops branch or bound their walks on it instead of following links to null.
         */
        public int length=0; 
       
        /**
         * Clears the cursor along with the chain, so the list starts fresh with the current node
         * at Head.
         */
        public void deleteAll()
        {
                Head=null;
                Tail=null;
                Pointer=null;
                length=0;
        }
        
        /**
         * Moves the cursor back to Head without changing the list.
         */
        public void reset()
        {
                Pointer=null;
        }
       
       public boolean isEmpty()
       {
               return (length==0);
       }
        
       
        
        /**
         * One node is always its own end. An empty list throws NullPointerException before
         * cursor() is reached.
         */
        public boolean isEnd()
        {

               if(length==0)
                        {
                                throw new NullPointerException();
                        }
               if(length==1)
                       {
                               return true;
                       }

                return 	(cursor()==Tail);  
        }
               
        
       
               
        /**
         * Advances the cursor and returns the new current value. Example with 5,7,9 and Pointer
         * null: Pointer becomes node 5 and 7 is returned. The next call returns 9. A third call
         * sets Pointer to Tail and then throws.
         */
        public int nextNode()
        {

                // Both length checks run before the cursor is touched: one node has no successor,
                // and zero nodes have no current node.
                if(length==1)
                {
                        throw new NoSuchElementException();
                }
                if(length==0)
                {
                        throw new NullPointerException();
                }
                Pointer=cursor();
                if (Pointer==Tail)
                {
                        throw new NoSuchElementException();
                }
                return (Pointer.next).getData();       
        }
        

       
        
        /**
         * cursor() throws NullPointerException on an empty list, so this does too.
         */
        public int currentNode()
        {
                return cursor().getData();
        }

      

        
        /**
         * Inserts after the current node and moves Pointer onto that current node, so the new node
         * becomes the current one. Example: 5,7 with Pointer null gives 5,X,7 with X current.
         */
        public void insert(int insertItem)
        {
               
//length==0时为输入后在链表上的第一节点，在此用此节点作尾节点和头节点；                
                Node node=new Node(insertItem);
                 if(length==0)
                { 
                 Tail=node;
                 Head=node;
                }
     else{
//在当前节点后插入。
Pointer=cursor();//当前节点
 // cursor() is null here only when Pointer already sat on Tail. The new node is then put in front
 // as Head.
 if((Pointer)==null)
{
 node.next=Head;
 Head=node;
}else
{
        node.next=Pointer.next;
        Pointer.next=node;
        // Appending after the last node must move Tail, or later tail operations would miss the
        // new node.
        if(Pointer==Tail)
                Tail=node;
} 
     }
length++;
                
        }

        

        
  
        /**
         * Pointer is not touched, so with Pointer null the new head becomes the current node.
         */
        public void insertHead(int num)
        {
                Node node=new Node(num);
                if(length==0){
                        Tail=node;
                        Head=node;
                       Tail.next=null;
                }
                else{
                node.next=Head;
                Head =node;
                }
                length++;
        }

        public void insertTail(int num)
        {
                Node node=new Node(num);
                // A negative length is clamped to zero and treated as empty.
                if(length<=0){
                   length=0;
                   Tail=node;
                   Head=node;}
                else
                 {     Pointer=findIndex(length);
                       Pointer.next=node;
                       Tail=node;
                 }
                length++;
        }
        

        public int size()
        {
                return length;
        }

                
        /*pos:从1开始，1，2，*/

        public void remove(int pos) {
                // A one-node list is cleared whatever pos is.
                if (length == 0){
                        throw new NoSuchElementException();
                }
                else if (length == 1){
                        deleteAll();
                        return;
                }
                else{
                        // findIndex returns Head for any pos below 1 or above length, so such a
                        // pos removes the head here.
                        Node node=findIndex(pos);
                        Pointer=node;
                        if(node==Head)
                        {    Head=node.next;
                        }
                        else if(node==Tail){
                         Pointer=findIndex(pos-1);
                         Pointer.next=null;
                         Tail=Pointer;
                        }
                        else{
                         // Removes an inner node by shifting values down and unlinking the last
                         // node. Example: 1,2,3,4 with pos 2: node2 takes 3, node3 takes 4, and
                         // node3 becomes Tail, giving 1,3,4.
                         for(int i=pos;i<length;i++)
                          {
                          Pointer.data=(Pointer.next).data;
                          if(Pointer.next==Tail)
                           Tail=Pointer;
                          else
                           Pointer=Pointer.next;
                          }
                         // Cuts the old last node off the shortened chain.
                         Tail.next=null;
                        }                        
                length--;
                }
        }

      
/*pos:从1开始，1，2，*/                
       public void remove1(int pos) {
        // Removes by relinking the predecessor, found by a second walk from Head.
        if(length == 0) {
                throw new NoSuchElementException();
        }
        else if (length == 1){
                deleteAll();
                return;
        }
        else {
		Node node=findIndex(pos);//当前节点
                if(pos>1)
			findIndex(pos-1).next=(node.next);//前节点的_NEXT指向后节点.
                else 
                   Head=(node.next);
                // The predecessor becomes Tail when the last node is removed.
                if(node==Tail)
                   Tail=findIndex(pos-1);
                if(length>0){
                length--;}
		}
        }
       
/*pos:从1开始，1，2，*/                
       public void romvetest(int pos) {
        // Unlinks the node at pos like remove1. The first assignment to Pointer is replaced by the
        // later findIndex calls when pos is above 1.
        if(length == 0) {
                throw new NoSuchElementException();
        }
        else if (length == 1){
                deleteAll();
                return;
        }
        else {
                Node node=findIndex(pos);//当前节点
		Pointer=node;
                if(pos>1)
		findIndex(pos-1).next=node.next;
                else
                   Head=node.next;
                if(node==Tail)
                   Tail=findIndex(pos-1);
               
                if(length>0){
                length--;}
		}
        }
/*pos:从1开始，1，2，*/                 
       public void romve2(int pos) {
        // Looks up the node and its predecessor before changing any link.
        if(length == 0) {
                throw new NoSuchElementException();
        }
        else if (length == 1){
                deleteAll();
                return;
        }
        else {
                Node node=findIndex(pos);//当前节点
		// For pos 1 this asks for position 0, which findIndex answers with Head.
		Node pointer2=findIndex(pos-1);//前一节点
		Pointer=node;
                if(Pointer==Head){
                Head=Pointer.next;
                // Detaches the removed head from the chain.
                Pointer.next=null;
                }
                else{
                pointer2.next=Pointer.next;
                if(Pointer==Tail)
                   Tail=pointer2;
                }
                length--;
		}
        
       }

        /**
         * Finds the second-to-last node by position and makes it the new Tail, then resets the
         * cursor to Head.
         */
        public void removeTail() {
                if (length == 0){
                        throw new NoSuchElementException();
                }
                else if (length == 1){
                        deleteAll();
                        return;
                }
                else{
                 Tail=findTail();
                 Tail=null;
                 Pointer=findIndex(length-1);
                 Pointer.next=null;
                 Tail=Pointer;
                 this.reset();
                 length--;
                }
        }

        /**
         * Walks length steps and sets Tail to the node whose next is null. Pointer ends on the
         * last node, and an empty list returns Tail unchanged.
         */
        public Node findTail()
        {
                Pointer=Head;
                if(length!=0)
                {                       for(int i=1;i<=length;i++)
                        {
                             if(Pointer.next!=null)
                                Pointer=Pointer.next;
                             else
                                Tail=Pointer;
                        }
                }
                return Tail;

        }               


        /**
         * Throws NullPointerException when the list is empty. When Pointer is on Tail, the result
         * is Tail.next.
         */
        public Node cursor()
         {
                 if(Head==null)
                 {
                         throw new NullPointerException();
                 }
                 if(Pointer==null)
                         {
                                 return Head;
                         }
                 else
                         return Pointer.next;
         }
               
                 
        /*pos:从1开始，1，2，*/ 
        public Node findIndex(int position)//和remove配套使用
         {
                 // Takes position-1 steps from Head. Positions of 1 or less, or above length,
                 // return Head, and an empty list returns null. Pointer keeps the result, so
                 // cursor() then points after it.
                 Node node1=Head;
                  Pointer=Head;
                if(length!=0)
                {       
                    if(position<=length)
                    {                       for(int i=1;i<position;i++)
                       {
                                  Pointer=Pointer.next;
                        }
                     }
                }
                return Pointer;

          }
        /**
         * Returns the first node holding num. With no match, Pointer ends on Tail.next after
         * length steps.
         */
        public Node findNode(int num){
                Pointer=Head;
                 if(length>=0)
                {                       for(int i=1;i<=length;i++)
                        {
                                  if(Pointer.getData()!=num)
                                Pointer=Pointer.next;
                                  else
                                 break;
                        }
                }
                return Pointer;
        }

        /**
         * Returns the zero-based index of the first node holding num, for example 2 when the third
         * node matches. A match at Head and an empty list both give 0, and no match gives length.
         */
        public int findcode(int num){
        int a=0;
                Pointer=Head;
                 if(length>=0)
                {                       for(int i=1;i<=length;i++)
                        {
                                  if(Pointer.getData()!=num)
                                {  Pointer=Pointer.next;
                                   a=i;
                                }else
                                 break;
                        }
                }
                return a;
        }
}
